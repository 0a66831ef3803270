// Host stand-in.
package com.mojang.brigadier.context;

/**
 * Keeps the raw argument text, not Brigadier's parsed arguments.
 */
public record CommandContext<S>(S source, String argument) {
    public S getSource() { return source; }
}
