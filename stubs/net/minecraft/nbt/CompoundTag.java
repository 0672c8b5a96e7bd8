// Stand-in for the game: a tag of named values (strings and nested tags).
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Object> {}
