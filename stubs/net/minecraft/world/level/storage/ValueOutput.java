// Stand-in for the game: writes a block entity's values into a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

public record ValueOutput(CompoundTag tag) {
    public <T> void storeNullable(String key, Codec<T> codec, @Nullable T value) {
        if (value != null) tag.put(key, codec.encode(value));
    }
}
