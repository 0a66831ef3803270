// Host stand-in.
package net.minecraft.server.permissions;

public enum PermissionLevel {
    ALL, MODERATORS, GAMEMASTERS, ADMINS, OWNERS;
    public boolean hasPermission(Permission permission) {
        return permission instanceof Permission.HasCommandLevel needed && needed.level().compareTo(this) <= 0;
    }
}
