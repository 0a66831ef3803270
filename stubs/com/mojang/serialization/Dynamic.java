// Stand-in for the game host.
package com.mojang.serialization;

public record Dynamic<T>(Object ops, T value) {}
