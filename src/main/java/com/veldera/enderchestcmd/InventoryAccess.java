package com.veldera.enderchestcmd;

import net.minecraft.world.item.ItemStack;

/** A player's 41 slots: 0..8 hotbar, 9..35 main, 36..39 armor, 40 offhand. */
public interface InventoryAccess {
    /**
     * Callers pass indexes from the 41-slot layout above.
     */
    ItemStack getStack(int slot);

    void setStack(int slot, ItemStack stack);

    void markDirty();

    boolean isStillEditable();
}
