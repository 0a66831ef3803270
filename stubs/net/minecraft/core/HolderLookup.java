// Stand-in for the game host.
package net.minecraft.core;

import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;

public interface HolderLookup {
    class Provider {
        public RegistryOps<Tag> createSerializationContext(NbtOps ops) { return new RegistryOps<>(); }
    }
}
