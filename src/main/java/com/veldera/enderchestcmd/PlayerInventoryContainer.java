package com.veldera.enderchestcmd;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Wraps a target player's inventory (online or offline) as a 54-slot
 * {@link Container} so it can be opened as a chest menu. The 54 view slots
 * are laid out as:
 *
 * <pre>
 *   View 0..26  -> player main 9..35
 *   View 27..35 -> player hotbar 0..8
 *   View 36..44 -> empty placeholder (no edits, returns EMPTY)
 *   View 45..48 -> player armor 36..39
 *   View 49     -> player offhand 40
 *   View 50..53 -> empty placeholder
 * </pre>
 */
public final class PlayerInventoryContainer implements Container {
    private static final int SIZE = 54;

    private final InventoryAccess access;

    PlayerInventoryContainer(InventoryAccess access) {
        this.access = access;
    }

    public InventoryAccess access() { return access; }

    /** Returns the player's internal slot index for a view slot, or -1 if filler. */
    private static int mapSlot(int chestSlot) {
        // Example: view 5 maps to main slot 14, and view 30 maps to hotbar slot 3.
        if (chestSlot < 27)  return chestSlot + 9;
        if (chestSlot < 36)  return chestSlot - 27;
        // Views 36..44 and 50..53 map to -1; reads return EMPTY and writes are ignored.
        if (chestSlot < 45)  return -1;
        if (chestSlot < 49)  return 36 + (chestSlot - 45);
        if (chestSlot == 49) return 40;
        return -1;
    }

    @Override public int getContainerSize() { return SIZE; }

    @Override
    public boolean isEmpty() {
        // Checks the 41 player slots directly, since the filler views are always empty.
        for (int i = 0; i < 41; i++) {
            if (!access.getStack(i).isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        int real = mapSlot(slot);
        return real < 0 ? ItemStack.EMPTY : access.getStack(real);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        int real = mapSlot(slot);
        if (real < 0) return ItemStack.EMPTY;
        ItemStack current = access.getStack(real);
        if (current.isEmpty()) return ItemStack.EMPTY;
        // split() shrinks current in place and returns the taken part; setStack then stores the
        // reduced stack and marks it changed.
        ItemStack removed = current.split(amount);
        access.setStack(real, current);
        access.markDirty();
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        int real = mapSlot(slot);
        if (real < 0) return ItemStack.EMPTY;
        ItemStack stack = access.getStack(real);
        // Unlike removeItem, no markDirty here; offline setStack still sets dirty itself.
        access.setStack(real, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        int real = mapSlot(slot);
        if (real < 0) return;
        access.setStack(real, stack);
        access.markDirty();
    }

    @Override public void setChanged() { access.markDirty(); }

    @Override
    public boolean stillValid(Player player) {
        return access.isStillEditable();
    }

    /**
     * Left empty, so clearing the container never wipes the player's inventory.
     */
    @Override public void clearContent() {}
}
