// Stand-in for the game host.
package net.minecraft.resources;

public class RegistryOps<T> {}
