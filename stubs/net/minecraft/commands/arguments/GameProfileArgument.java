// Stand-in for the game host.
package net.minecraft.commands.arguments;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;

public class GameProfileArgument {
    public static GameProfileArgument gameProfile() { return new GameProfileArgument(); }
    public static Collection<GameProfile> getGameProfiles(CommandContext<CommandSourceStack> context, String name) {
        return List.of(offlineProfile(context.arguments().get(name)));
    }
    public static GameProfile offlineProfile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }
}
