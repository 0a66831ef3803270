// Host stand-in.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collections;
import net.minecraft.world.item.ItemStack;

public class Player {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private boolean alive = true;
    public Player(GameProfile profile) { this.profile = profile; }
    public GameProfile getGameProfile() { return profile; }
    public Inventory getInventory() { return inventory; }
    public boolean isAlive() { return alive; }
    /**
     * Only clears the flag; the game's kill goes through death handling.
     */
    public void kill() { alive = false; }
    public static class Inventory extends ArrayList<ItemStack> {
        Inventory() { super(Collections.nCopies(41, ItemStack.EMPTY)); }
        public ItemStack getItem(int slot) { return get(slot); }
        public void setItem(int slot, ItemStack stack) { set(slot, stack); }
        public void setChanged() {} // no client to tell
    }
}
