// Stand-in for the game host.
package net.minecraft.server.permissions;

public enum PermissionLevel {
    ALL, MODERATORS, GAMEMASTERS, ADMINS, OWNERS;
    /** Holds for a command level at or below this one. */
    public boolean hasPermission(Permission permission) {
        return permission instanceof Permission.HasCommandLevel needed && needed.level().compareTo(this) <= 0;
    }
}
