/*
 * Holds one optional BlockState, saves and loads it under a fixed NBT key, and syncs it to
 * clients. Setting it marks the entity dirty and, on a server, flags the block position so
 * watching clients receive the update built from getUpdateTag.
 */
package cc.belrovel.block.entity;

import cc.belrovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GhostBlockEntity extends BlockEntity {

    private static final String KEY = "OriginalState";

    @Nullable
    private BlockState originalState;

    public GhostBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GHOST_BLOCK.get(), pos, state);
    }

    @Nullable
    public BlockState getOriginalState() {
        return originalState;
    }

    /**
     * Only a server level flags the position for syncing; on a client, or before a level is
     * attached, just the field and dirty flag change.
     */
    public void setOriginalState(@Nullable BlockState state) {
        this.originalState = state;
        this.setChanged();
        var level = this.getLevel();
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.getChunkSource().blockChanged(this.getBlockPos());
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (originalState != null) {
            // getOrThrow makes a state that cannot be encoded fail the save instead of being
            // silently dropped.
            tag.put(KEY, BlockState.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE),
                    originalState).getOrThrow());
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key keeps the current field value, but a present, unparseable value resets it
        // to null.
        if (tag.contains(KEY)) {
            this.originalState = BlockState.CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE),
                    tag.get(KEY)).result().orElse(null);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Starts from an empty tag, not the full save data, so clients get only the original
        // state, or nothing when it is null.
        var tag = new CompoundTag();
        if (originalState != null) {
            tag.put(KEY, BlockState.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE),
                    originalState).getOrThrow());
        }
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet's payload comes from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
