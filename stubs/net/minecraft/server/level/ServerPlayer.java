// Host stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;

public class ServerPlayer extends Player {
    public ChestMenu containerMenu;
    public ServerPlayer(GameProfile profile) { super(profile); }
    /**
     * Replaces an open menu without closing it; the game closes it first.
     */
    public void openMenu(SimpleMenuProvider provider) { containerMenu = provider.menu().createMenu(1, getInventory(), this); }
    public void closeContainer() { containerMenu.removed(this); containerMenu = null; }
}
