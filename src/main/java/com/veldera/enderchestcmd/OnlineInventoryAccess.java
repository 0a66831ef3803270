/*
 * Forwards each read and write to the online target's live Inventory, with the slot numbers passed
 * on unchanged and no range check here.
 */
package com.veldera.enderchestcmd;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Edits an *online* player's inventory directly through the live Inventory object. */
final class OnlineInventoryAccess implements InventoryAccess {
    private final ServerPlayer target;

    OnlineInventoryAccess(ServerPlayer target) { this.target = target; }

    @Override public ItemStack getStack(int slot) {
        return target.getInventory().getItem(slot);
    }

    @Override public void setStack(int slot, ItemStack stack) {
        target.getInventory().setItem(slot, stack);
    }

    @Override public void markDirty() { target.getInventory().setChanged(); }

    /**
     * The view stays editable only while the target entity is alive.
     */
    @Override public boolean isStillEditable() { return target.isAlive(); }
}
