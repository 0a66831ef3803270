// Stand-in for the game host.
package net.minecraft.nbt;

public interface Tag {}
