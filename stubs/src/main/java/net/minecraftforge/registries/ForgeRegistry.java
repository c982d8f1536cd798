// Stand-in for the host class net.minecraftforge.registries.ForgeRegistry: ids to values both ways.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation key, V value) {
        values.put(key, value);
        keys.put(value, key);
    }

    @Nullable public V getValue(ResourceLocation key) { return values.get(key); }
    @Nullable public ResourceLocation getKey(V value) { return keys.get(value); }
    /**
     * Unlike Forge, which returns an unmodifiable set, this returns a live, writable view.
     */
    public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
