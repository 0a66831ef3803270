// Stand-in for the game host.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
