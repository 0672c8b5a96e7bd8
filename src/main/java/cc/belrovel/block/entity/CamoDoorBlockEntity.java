/*
 * Holds two optional camo block states for a door, one per half, and keeps them saved and mirrored
 * to clients. Each setter stores its value and then calls sync. On a server level, sync marks the
 * entity dirty and flags the position so the packet from getUpdatePacket is sent. That packet
 * carries getUpdateTag, which holds the same keys saveAdditional writes, and loadAdditional reads
 * them back both on world load and on the client.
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
 * Camo door — vanilla DoorBlock geometry, overridden textures per half.
 *
 * BlockEntityRenderer is registered via EntityRenderersEvent.RegisterRenderers in CamoBlocksModClient.
 */
public class CamoDoorBlockEntity extends BlockEntity {

    /**
     * Null means that half has no camo, and the renderer then leaves the door's own texture in
     * place.
     */
    @Nullable private BlockState topCamo;
    @Nullable private BlockState bottomCamo;

    public CamoDoorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CAMO_DOOR.get(), pos, state);
    }

    @Nullable public BlockState getTopCamo()    { return topCamo; }
    @Nullable public BlockState getBottomCamo() { return bottomCamo; }

    public void setTopCamo(@Nullable BlockState s)    { topCamo = s;    sync(); }
    public void setBottomCamo(@Nullable BlockState s) { bottomCamo = s; sync(); }

    /**
     * On a client level only setChanged runs, so nothing is sent anywhere.
     */
    private void sync() {
        setChanged();
        if (level instanceof ServerLevel sl) sl.getChunkSource().blockChanged(getBlockPos());
    }

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        out.storeNullable("TopCamo",    BlockState.CODEC, topCamo);
        out.storeNullable("BottomCamo", BlockState.CODEC, bottomCamo);
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        // An absent key reads back as null, so a half saved without camo stays uncamoed.
        topCamo    = in.read("TopCamo",    BlockState.CODEC).orElse(null);
        bottomCamo = in.read("BottomCamo", BlockState.CODEC).orElse(null);
    }

    @Override public CompoundTag getUpdateTag(HolderLookup.Provider r) { return saveWithoutMetadata(r); }
    @Override public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
