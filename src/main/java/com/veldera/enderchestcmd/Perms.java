/*
 * Gives one check for whether a command source holds the gamemaster command permission level.
 */
package com.veldera.enderchestcmd;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.permissions.Permission;
import net.minecraft.server.permissions.PermissionLevel;

public final class Perms {
    private Perms() {}

    private static final Permission OP = new Permission.HasCommandLevel(PermissionLevel.GAMEMASTERS);

    public static boolean isOp(CommandSourceStack source) {
        return source.permissions().hasPermission(OP);
    }
}
