// Stand-in for the game host.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public interface MenuProvider {
    ChestMenu createMenu(int id, Player.Inventory inventory, Player player);
}
