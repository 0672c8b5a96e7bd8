// Stand-in for NeoForge: a registry entry that holds its value once it is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {

    private final String id;
    private T value;

    protected DeferredHolder(String id) { this.id = id; }

    public String getId() { return id; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry entry not present yet: " + id);
        return value;
    }

    @SuppressWarnings("unchecked")
    void bind(R registered) { value = (T) registered; }
}
