// Host stand-in.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import net.minecraft.commands.CommandSourceStack;

public interface CommandRegistrationCallback {
    Event EVENT = new Event();
    void register(CommandDispatcher<CommandSourceStack> dispatcher, Object registryAccess, Object environment);
    class Event extends ArrayList<CommandRegistrationCallback> {
        /**
         * Only stores callbacks; Fabric calls them when commands are registered.
         */
        public void register(CommandRegistrationCallback callback) { add(callback); }
    }
}
