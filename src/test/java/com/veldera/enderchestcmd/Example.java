/*
 * Runs the mod from the command line and from the tests. Loading the class registers the mod's
 * commands into one dispatcher. join adds a player and its data file. run executes a command at a
 * permission level and returns the opened chest. main applies slot edits from its arguments
 * between two runs of the same command.
 */
package com.veldera.enderchestcmd;

import static java.lang.Integer.parseInt;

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

/** Plays the game's part; its arguments are in the README. */
public final class Example {
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    static {
        new EnderChestCmd().onInitialize();
        // Null registry access and environment suffice, because the mod's callback does not use
        // them.
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(DISPATCHER, null, null));
    }

    /**
     * args[0] is the world folder and args[1] the level. args[2] is the whole command, such as
     * "invsee Steve", given as one argument.
     */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        for (String arg : args) if (arg.startsWith("+")) join(server, arg.substring(1));
        ServerPlayer operator = join(server, "Operator");
        Container chest = run(server, operator, parseInt(args[1]), args[2]);
        if (chest == null) return;
        for (String arg : args) {
            // An argument like 3>12 moves up to 64 items from slot 3 to slot 12. One like
            // 5=stone*2 puts 2 stone in slot 5.
            String[] move = arg.split(">"), put = arg.split("[=*]");
            if (move.length == 2) chest.setItem(parseInt(move[1]), chest.removeItem(parseInt(move[0]), 64));
            if (put.length == 3) chest.setItem(parseInt(put[0]), new ItemStack(put[1], parseInt(put[2])));
        }
        // Closing saves offline edits first, so the second run prints what was kept.
        operator.closeContainer();
        run(server, operator, parseInt(args[1]), args[2]);
    }

    /** A player joins; a new one gets an empty data file. */
    static ServerPlayer join(MinecraftServer server, String name) throws IOException {
        // The UUID comes from the name, so rejoining finds the same file and the same player-list
        // key.
        ServerPlayer player = new ServerPlayer(GameProfileArgument.offlineProfile(name));
        Path file = OfflineInventoryAccess.playerFile(server, player.getGameProfile().id());
        Files.createDirectories(file.getParent());
        if (!Files.exists(file)) NbtIo.writeCompressed(new CompoundTag(), file);
        // Replaces any player already under this UUID, so a rejoin brings an offline target back
        // online.
        server.getPlayerList().put(player.getGameProfile().id(), player);
        return player;
    }

    /** Runs the command at level 0..4; prints and returns the chest it opens. */
    static Container run(MinecraftServer server, ServerPlayer player, int level, String command) {
        try {
            // Levels 0 to 4 index ALL to OWNERS; any other value throws
            // ArrayIndexOutOfBoundsException.
            DISPATCHER.execute(command, new CommandSourceStack(server, player, PermissionLevel.values()[level]));
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
        if (player.containerMenu == null) return null;
        Container chest = player.containerMenu.getContainer();
        // Prints each non-empty slot as [slot] followed by the stack, e.g. [9] 1 shield.
        for (int slot = 0; slot < 54; slot++) if (!chest.getItem(slot).isEmpty()) System.out.println("[" + slot + "] " + chest.getItem(slot));
        return chest;
    }
}
