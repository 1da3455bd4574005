// Stand-in for Minecraft's Registry: values by key, in the order they were registered.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Registry<T> {
    private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

    /**
     * Returns the value already under the key, else registers the given one.
     */
    public T register(ResourceKey<T> key, T value) {
        return entries.computeIfAbsent(key, k -> value);
    }

    public T m_6246_(ResourceKey<T> key) {
        return entries.get(key);
    }

    public ResourceLocation m_7981_(T value) {
        for (Map.Entry<ResourceKey<T>, T> entry : entries.entrySet()) {
            if (entry.getValue() == value)
                return entry.getKey().m_135782_();
        }
        return null;
    }

    public Set<ResourceKey<T>> m_214010_() {
        return entries.keySet();
    }
}
