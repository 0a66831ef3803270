// Host stand-in.
package net.minecraft.world.item;

import com.mojang.serialization.Dynamic;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    public static final Codec CODEC = new Codec();
    private final String id;
    private int count;
    public ItemStack(String id, int count) { this.id = id; this.count = count; }
    /**
     * Count alone decides here; the game also treats air as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public ItemStack split(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new ItemStack(id, taken);
    }
    @Override public String toString() { return count + " " + id; }
    public record Result<T>(Optional<T> result) {}
    public static class Codec {
        public Result<ItemStack> parse(Dynamic<?> input) {
            return new Result<>(input.value() instanceof CompoundTag tag && tag.get("id") instanceof String id
                    ? Optional.of(new ItemStack(id, tag.get("count") instanceof Integer count ? count : 1))
                    : Optional.empty());
        }
        /**
         * Encodes empty stacks too; the game's codec rejects them.
         */
        public Result<Tag> encodeStart(Object ops, ItemStack stack) {
            CompoundTag tag = new CompoundTag();
            tag.put("id", stack.id);
            tag.put("count", stack.count);
            return new Result<>(Optional.of(tag));
        }
    }
}
