// Stand-in for the game: a block state property whose values are the constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Locale;

public record EnumProperty<T extends Enum<T>>(String name, Class<T> type) {

    public String serialize(Object value) { return ((Enum<?>) value).name().toLowerCase(Locale.ROOT); }

    public T parse(String serialized) { return Enum.valueOf(type, serialized.toUpperCase(Locale.ROOT)); }
}
