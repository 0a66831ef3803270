package com.veldera.enderchestcmd;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * The game's part: a server on a world folder, players who join, the mod loaded, a typed command
 * and the clicks in the chest it opens.
 * Usage: Example WORLD LEVEL "COMMAND" [+NAME | FROM>TO | SLOT=ITEM*COUNT]...
 */
public final class Example {
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    static {
        new EnderChestCmd().onInitialize();
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(DISPATCHER, null, null));
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        for (String arg : args) if (arg.startsWith("+")) join(server, arg.substring(1));
        ServerPlayer operator = join(server, "Operator");
        int level = Integer.parseInt(args[1]);
        Container chest = run(server, operator, level, args[2]);
        if (chest == null) return;
        for (String arg : args) {
            String[] move = arg.split(">"), put = arg.split("[=*]");
            if (move.length == 2) chest.setItem(Integer.parseInt(move[1]), chest.removeItem(Integer.parseInt(move[0]), Integer.MAX_VALUE));
            if (put.length == 3) chest.setItem(Integer.parseInt(put[0]), new ItemStack(put[1], Integer.parseInt(put[2])));
        }
        operator.closeContainer();
        System.out.println("reopened:");
        run(server, operator, level, args[2]);
    }

    /** A player joins; one with no data file gets an empty one, as the game writes for a new player. */
    static ServerPlayer join(MinecraftServer server, String name) throws IOException {
        ServerPlayer player = new ServerPlayer(GameProfileArgument.offlineProfile(name));
        Path file = OfflineInventoryAccess.playerFile(server, player.getGameProfile().id());
        if (!Files.exists(file)) {
            Files.createDirectories(file.getParent());
            NbtIo.writeCompressed(new CompoundTag(), file);
        }
        server.getPlayerList().put(player.getGameProfile().id(), player);
        return player;
    }

    /** Runs the command as the player at level 0..4; prints and returns the chest it opens, or null. */
    static Container run(MinecraftServer server, ServerPlayer player, int level, String command) {
        try {
            DISPATCHER.execute(command, new CommandSourceStack(server, player, PermissionLevel.values()[level]));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
        if (player.containerMenu == null) return null;
        Container chest = player.containerMenu.getContainer();
        for (int slot = 0; slot < chest.getContainerSize(); slot++) {
            if (!chest.getItem(slot).isEmpty()) System.out.println("[" + slot + "] " + chest.getItem(slot));
        }
        return chest;
    }
}
