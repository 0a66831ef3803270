// Host stand-in.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.UUID;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path world;
    private final PlayerList players = new PlayerList();
    public MinecraftServer(Path world) { this.world = world; }
    public Path getWorldPath(LevelResource resource) { return world.resolve(resource.folder()); }
    public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider(); }
    public PlayerList getPlayerList() { return players; }
    /**
     * A plain map: adding or removing players loads or saves no data here.
     */
    public static class PlayerList extends HashMap<UUID, ServerPlayer> {
        public ServerPlayer getPlayer(UUID id) { return get(id); }
    }
}
