// Stand-in for the game: the registry lookup handed to saving; the stand-in's registries are global.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
