// Host stand-in.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public record SimpleMenuProvider(MenuConstructor menu, Component title) {
    public interface MenuConstructor {
        ChestMenu createMenu(int id, Player.Inventory inventory, Player player);
    }
}
