/*
 * Stores a single optional camo block state for a trapdoor, saved under one key and sent to
 * clients through the block entity data packet. setCamo marks the entity dirty. When running in a
 * server level, it also asks the chunk source to resend this position. The client then receives
 * getUpdateTag and loads it through loadAdditional.
 */
package cc.belrovel.block.entity;

import cc.belrovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

/**
 * Camo trapdoor — stores the camo state used for rendering.
 */
public class CamoTrapdoorBlockEntity extends BlockEntity {

    /**
     * Null means no camo has been applied.
     */
    @Nullable private BlockState camo;

    public CamoTrapdoorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CAMO_TRAPDOOR.get(), pos, state);
    }

    @Nullable public BlockState getCamo() { return camo; }

    public void setCamo(@Nullable BlockState s) {
        camo = s; setChanged();
        if (level instanceof ServerLevel sl) sl.getChunkSource().blockChanged(getBlockPos());
    }

    @Override protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        out.storeNullable("Camo", BlockState.CODEC, camo);
    }

    @Override protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        // A missing "Camo" key yields null, clearing any previous value.
        camo = in.read("Camo", BlockState.CODEC).orElse(null);
    }

    /**
     * Reuses the saved form without id or position, so the client sees exactly what saveAdditional
     * writes.
     */
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider r) { return saveWithoutMetadata(r); }
    @Override public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
