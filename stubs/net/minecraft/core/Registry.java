// Stand-in for the game: a registry of values under "namespace:path" ids.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Ids are plain strings, not the game's resource locations.
 */
public final class Registry<T> {

    private final Map<String, T> byId = new LinkedHashMap<>();
    private final Map<T, String> ids = new HashMap<>();

    public <V extends T> V register(String id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
        return value;
    }

    @Nullable public T get(String id) { return byId.get(id); }
    @Nullable public String getKey(T value) { return ids.get(value); }
    public Set<String> keySet() { return byId.keySet(); }
}
