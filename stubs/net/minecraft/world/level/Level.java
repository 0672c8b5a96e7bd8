// Stand-in for the game: a world of block states and block entities by position, saved to a CompoundTag.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Level {

    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};

    private final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public HolderLookup.Provider registryAccess() { return REGISTRIES; }

    /** A new block drops the old block's entity and, for an EntityBlock, creates its own. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored, so no neighbour updates or client sync happen here, and true
        // comes back even for an unchanged state, where the game returns false.
        BlockState old = states.put(pos, state);
        if (old != null && old.getBlock() == state.getBlock()) return true;
        blockEntities.remove(pos);
        BlockEntity be = state.getBlock() instanceof EntityBlock eb ? eb.newBlockEntity(pos, state) : null;
        if (be != null) {
            be.setLevel(this);
            blockEntities.put(pos, be);
        }
        return true;
    }

    /** Each position's state and block entity data: the saved data, or what a client is sent. */
    public CompoundTag save(boolean forClient) {
        CompoundTag tag = new CompoundTag();
        states.forEach((pos, state) -> {
            CompoundTag entry = new CompoundTag();
            entry.put("State", BlockState.CODEC.encode(state));
            BlockEntity be = blockEntities.get(pos);
            if (be != null) entry.put("Data", forClient ? be.getUpdateTag(REGISTRIES) : be.saveWithoutMetadata(REGISTRIES));
            tag.put(pos.x() + "," + pos.y() + "," + pos.z(), entry);
        });
        return tag;
    }

    public void load(CompoundTag tag) {
        tag.forEach((key, value) -> {
            String[] xyz = key.split(",");
            BlockPos pos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            CompoundTag entry = (CompoundTag) value;
            setBlock(pos, BlockState.CODEC.decode(entry.get("State")), 3);
            if (entry.get("Data") instanceof CompoundTag data) getBlockEntity(pos).loadWithComponents(data, REGISTRIES);
        });
    }
}
