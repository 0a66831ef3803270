/*
 * Lets a command edit an offline player's inventory by loading their saved data file into a
 * 41-slot in-memory list. open parses the file, getStack and setStack work on that list, and
 * saveIfOffline rebuilds the "Inventory" tag and writes the file back. The parsed root tag is kept
 * in the object so that every other key in the file is written back as it was read. A save writes
 * only after a change and only while the player is not on the server.
 */
package com.veldera.enderchestcmd;

import com.mojang.authlib.GameProfile;
import com.mojang.serialization.Dynamic;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Edits a player's inventory while they are offline. Reads the player's
 * playerdata .dat, holds the main 36 slots + armor + offhand in memory, and
 * writes the file back on save if any slot was changed.
 *
 * Slot mapping between the on-disk NBT slot index and our internal
 * 0..40 indexing:
 *   NBT 0..8     hotbar          -> internal 0..8
 *   NBT 9..35    main inventory  -> internal 9..35
 *   NBT 100..103 armor           -> internal 36..39
 *   NBT -106     offhand         -> internal 40
 */
final class OfflineInventoryAccess implements InventoryAccess {

    private final MinecraftServer server;
    private final UUID uuid;
    private final String name;
    private final Path file;
    /**
     * Holds the whole parsed file, not just the inventory, so that saveIfOffline replaces only the
     * "Inventory" key.
     */
    private final CompoundTag root;
    private final NonNullList<ItemStack> stacks; // 41 entries (36..39 = armor, 40 = offhand)
    /**
     * Set by setStack and markDirty; while it is false, saveIfOffline writes nothing.
     */
    private boolean dirty;

    private OfflineInventoryAccess(MinecraftServer server, UUID uuid, String name,
                                   Path file, CompoundTag root, NonNullList<ItemStack> stacks) {
        this.server = server;
        this.uuid = uuid;
        this.name = name;
        this.file = file;
        this.root = root;
        this.stacks = stacks;
    }

    public UUID uuid() { return uuid; }
    public String name() { return name; }

    /** Path of the playerdata file for [uuid]; the file may not exist. */
    static Path playerFile(MinecraftServer server, UUID uuid) {
        // The file is named after the UUID's string form plus ".dat", inside the world's player
        // data directory.
        return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(uuid + ".dat");
    }

    static OfflineInventoryAccess open(MinecraftServer server, GameProfile profile) throws IOException {
        Path file = playerFile(server, profile.id());
        // Returns null rather than throwing when the player has no saved file, so callers must
        // check for null.
        if (!Files.isRegularFile(file)) return null;

        // The unlimited accounter puts no size cap on the data read.
        CompoundTag root = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
        HolderLookup.Provider registries = server.registryAccess();
        // The item codec needs registry-aware ops, because item and component references are
        // looked up in the server's registries.
        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);

        // Starts every slot as EMPTY, so any slot the file does not list reads back as empty.
        NonNullList<ItemStack> stacks = NonNullList.withSize(41, ItemStack.EMPTY);
        Optional<ListTag> invOpt = root.getList("Inventory");
        if (invOpt.isPresent()) {
            ListTag inv = invOpt.get();
            for (int i = 0; i < inv.size(); i++) {
                Optional<CompoundTag> tagOpt = inv.getCompound(i);
                if (tagOpt.isEmpty()) continue;
                CompoundTag stackTag = tagOpt.get();
                // A missing Slot byte becomes -1 and the entry is skipped; a saved Slot of 101
                // maps to internal 37.
                int playerSlot = stackTag.getByte("Slot").map(OfflineInventoryAccess::fromNbtSlot).orElse(-1);
                if (playerSlot < 0 || playerSlot >= 41) continue;
                // A stack that fails to parse is held as EMPTY.
                ItemStack stack = ItemStack.CODEC.parse(new Dynamic<>(ops, stackTag)).result().orElse(ItemStack.EMPTY);
                stacks.set(playerSlot, stack);
            }
        }
        return new OfflineInventoryAccess(server, profile.id(), profile.name(), file, root, stacks);
    }

    /** Writes changes back to the player file, unless the player has come online since. */
    void saveIfOffline() throws IOException {
        if (!dirty) return;
        // While the player is online the file is not written, and dirty stays set, so a later call
        // can still write.
        if (server.getPlayerList().getPlayer(uuid) != null) return; // they re-joined; skip save

        HolderLookup.Provider registries = server.registryAccess();
        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);

        ListTag invList = new ListTag();
        for (int i = 0; i < 41; i++) {
            ItemStack stack = stacks.get(i);
            // Empty slots, stacks that fail to encode and encodings that are not a compound tag
            // are left out of the list.
            if (stack.isEmpty()) continue;
            Optional<Tag> encoded = ItemStack.CODEC.encodeStart(ops, stack).result();
            if (encoded.isEmpty()) continue;
            if (!(encoded.get() instanceof CompoundTag itemFields)) continue;
            CompoundTag stackTag = new CompoundTag();
            // Converts back to the saved numbering, for example internal 38 becomes 102 and
            // internal 40 becomes -106.
            stackTag.putByte("Slot", toNbtSlot(i));
            stackTag.merge(itemFields); // copies the item fields next to Slot
            invList.add(stackTag);
        }
        root.put("Inventory", invList);

        // Write atomically: tmp then rename
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        NbtIo.writeCompressed(root, tmp);
        // A reader never sees a half-written file; if the file system cannot move atomically, this
        // throws an IOException.
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    @Override
    public ItemStack getStack(int slot) {
        // An out-of-range slot reads as EMPTY instead of throwing.
        return slot >= 0 && slot < 41 ? stacks.get(slot) : ItemStack.EMPTY;
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        // Out-of-range writes are ignored and do not set dirty.
        if (slot < 0 || slot >= 41) return;
        stacks.set(slot, stack);
        dirty = true;
    }

    @Override
    public void markDirty() { dirty = true; }

    @Override
    public boolean isStillEditable() {
        // Editing stays allowed only while the target is offline, since once they join, the
        // in-memory copy no longer matches the live inventory.
        return server.getPlayerList().getPlayer(uuid) == null;
    }

    private static int fromNbtSlot(byte nbtSlot) {
        if (nbtSlot >= 0 && nbtSlot <= 35) return nbtSlot; // 0..35 -> internal 0..35
        if (nbtSlot >= 100 && nbtSlot <= 103) return 36 + (nbtSlot - 100); // NBT 100..103 -> internal 36..39
        if (nbtSlot == -106) return 40;            // NBT -106 (offhand) -> internal 40
        return -1;
    }

    private static byte toNbtSlot(int playerSlot) {
        if (playerSlot >= 0 && playerSlot <= 35) return (byte) playerSlot;
        if (playerSlot >= 36 && playerSlot <= 39) return (byte) (100 + (playerSlot - 36));
        if (playerSlot == 40) return (byte) -106;
        // Only reached for values outside 0..40; the save loop passes only 0..40.
        throw new IllegalArgumentException("invalid player slot " + playerSlot);
    }
}
