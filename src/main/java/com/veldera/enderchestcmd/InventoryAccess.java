package com.veldera.enderchestcmd;

import net.minecraft.world.item.ItemStack;

/** A target player's 41 slots: 0..8 hotbar, 9..35 main, 36..39 armor, 40 offhand. */
public interface InventoryAccess {
    ItemStack getStack(int slot);

    void setStack(int slot, ItemStack stack);

    /** Records that the slots changed. */
    void markDirty();

    /** Whether a chest open over these slots may still be used. */
    boolean isStillEditable();
}
