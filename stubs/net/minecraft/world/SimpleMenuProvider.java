// Stand-in for the game host.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public record SimpleMenuProvider(MenuProvider menu, Component title) implements MenuProvider {
    @Override public ChestMenu createMenu(int id, Player.Inventory inventory, Player player) {
        return menu.createMenu(id, inventory, player);
    }
}
