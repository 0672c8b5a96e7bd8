// Stand-in for the game: a block with its property values, and the codec that saves one.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock, Map<EnumProperty<?>, Object> values) {

    /** Encodes {Name: block id, Properties: {name: value}} and decodes it through the block registry. */
    public static final Codec<BlockState> CODEC = new Codec<>() {
        @Override public Object encode(BlockState state) {
            CompoundTag properties = new CompoundTag();
            state.values.forEach((property, value) -> properties.put(property.name(), property.serialize(value)));
            CompoundTag tag = new CompoundTag();
            tag.put("Name", Registries.BLOCK.getKey(state.getBlock));
            tag.put("Properties", properties);
            return tag;
        }

        @Override public BlockState decode(Object encoded) {
            CompoundTag tag = (CompoundTag) encoded;
            Block block = Registries.BLOCK.get((String) tag.get("Name"));
            if (block == null) throw new IllegalArgumentException("Unknown block " + tag.get("Name"));
            Map<EnumProperty<?>, Object> values = new LinkedHashMap<>(block.defaultBlockState().values);
            CompoundTag properties = (CompoundTag) tag.get("Properties");
            values.replaceAll((property, value) -> properties.containsKey(property.name())
                    ? property.parse((String) properties.get(property.name())) : value);
            return new BlockState(block, values);
        }
    };

    @SuppressWarnings("unchecked")
    public <T extends Enum<T>> T getValue(EnumProperty<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name());
        return (T) values.get(property);
    }

    /**
     * The game throws IllegalArgumentException when the block has no such property, but this stub
     * adds the property anyway. It also builds a new state each time, where the game returns one
     * of the block's existing states.
     */
    public <T extends Enum<T>> BlockState setValue(EnumProperty<T> property, T value) {
        Map<EnumProperty<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    /** What the game does when a player uses an item on this block. */
    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return getBlock.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    @Override public String toString() { return Registries.BLOCK.getKey(getBlock) + values; }
}
