/*
 * Adds an operator-only /invsee command. Its handler wraps the online target's live inventory, or
 * the offline target's saved data, in an InventoryAccess and shows it to the caller in a six-row
 * chest titled with the target's name. Missing or unreadable data gives a failure message and
 * result 0. Closing a chest over offline data calls saveIfOffline and reports any write error.
 */
package com.veldera.enderchestcmd;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.GameProfileArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

/** Registers /invsee &lt;target&gt;, which opens the target's inventory as a chest. */
public final class EnderChestCmd implements ModInitializer {

    @Override
    public void onInitialize() {
        // The requirement gates the whole literal, so a source failing Perms::isOp cannot run the
        // command at all.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(Commands.literal("invsee")
                        .requires(Perms::isOp)
                        .then(Commands.argument("target", GameProfileArgument.gameProfile())
                                .executes(EnderChestCmd::invsee))));
    }

    private static int invsee(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        ServerPlayer viewer = source.getPlayerOrException();
        // Only the first profile is used, so a selector matching several players opens just one.
        GameProfile profile = GameProfileArgument.getGameProfiles(context, "target").iterator().next();
        ServerPlayer online = source.getServer().getPlayerList().getPlayer(profile.id());
        InventoryAccess access;
        try {
            // A target found in the player list gets live access; otherwise its saved data is
            // opened, which can throw IOException on a read error.
            access = online != null ? new OnlineInventoryAccess(online) : OfflineInventoryAccess.open(source.getServer(), profile);
        } catch (IOException e) {
            // A read error is handled like missing data and gets the same message below.
            access = null;
        }
        if (access == null) {
            source.sendFailure(Component.literal("No inventory found for " + profile.name()));
            return 0;
        }
        PlayerInventoryContainer chest = new PlayerInventoryContainer(access);
        // Six rows of nine give 54 slots, room for the 41 inventory slots.
        viewer.openMenu(new SimpleMenuProvider((id, inventory, player) -> new ChestMenu(MenuType.GENERIC_9x6, id, inventory, chest, 6) {
            @Override
            public void removed(Player closer) {
                super.removed(closer);
                // Online access needs no save, since its edits act on the live inventory.
                if (!(chest.access() instanceof OfflineInventoryAccess offline)) return;
                try {
                    offline.saveIfOffline();
                } catch (IOException e) {
                    // The source captured when the command ran receives the error.
                    source.sendFailure(Component.literal("Could not save " + profile.name() + ": " + e));
                }
            }
        }, Component.literal(profile.name())));
        return Command.SINGLE_SUCCESS;
    }
}
