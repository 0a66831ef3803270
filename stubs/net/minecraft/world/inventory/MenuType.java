// Stand-in for the game host.
package net.minecraft.world.inventory;

public enum MenuType { GENERIC_9x6 }
