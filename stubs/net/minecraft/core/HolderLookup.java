// Host stand-in.
package net.minecraft.core;

import net.minecraft.resources.RegistryOps;

public interface HolderLookup {
    class Provider {
        public <T> RegistryOps<T> createSerializationContext(Object ops) { return new RegistryOps<>(); }
    }
}
