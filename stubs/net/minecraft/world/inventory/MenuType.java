// Host stand-in.
package net.minecraft.world.inventory;

public enum MenuType { GENERIC_9x6 }
