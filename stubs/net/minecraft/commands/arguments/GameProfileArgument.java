// Host stand-in.
package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class GameProfileArgument {
    public static GameProfileArgument gameProfile() { return new GameProfileArgument(); }
    public static List<GameProfile> getGameProfiles(CommandContext<?> context, String name) {
        // Any name gives an offline profile; the game throws for unknown players.
        return List.of(offlineProfile(context.argument()));
    }
    public static GameProfile offlineProfile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }
}
