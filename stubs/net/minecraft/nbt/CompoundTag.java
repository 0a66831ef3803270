// Host stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Optional;

public class CompoundTag extends HashMap<String, Object> implements Tag {
    public Optional<ListTag> getList(String key) { return get(key, ListTag.class); }
    public Optional<Byte> getByte(String key) { return get(key, Byte.class); }
    public void putByte(String key, byte value) { put(key, value); }
    /**
     * Shallow here; the game also merges nested compounds.
     */
    public void merge(CompoundTag other) { putAll(other); }
    private <T> Optional<T> get(String key, Class<T> type) {
        return Optional.ofNullable(get(key)).filter(type::isInstance).map(type::cast);
    }
}
