// Host stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public class ChestMenu {
    private final Container container;
    public ChestMenu(MenuType type, int id, Player.Inventory inventory, Container container, int rows) { this.container = container; }
    public Container getContainer() { return container; }
    /**
     * Empty here; the game's chest menu also calls the container's stopOpen.
     */
    public void removed(Player player) {}
}
