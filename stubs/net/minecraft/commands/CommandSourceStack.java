// Host stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionLevel;

public record CommandSourceStack(MinecraftServer server, ServerPlayer player, PermissionLevel permissions) {
    public MinecraftServer getServer() { return server; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required");
        return player;
    }
    /**
     * Prints to standard output; the game sends the message to the source.
     */
    public void sendFailure(Component message) { System.out.println(message.getString()); }
}
