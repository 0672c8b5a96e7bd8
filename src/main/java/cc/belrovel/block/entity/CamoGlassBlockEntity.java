/*
 * Keeps one optional camo block state for each of the six faces of a glass block, saving them
 * under one key per face and pushing changes to clients. setFaceState writes a single slot and
 * marks the entity dirty. On a server level it also queues a block update whose packet carries
 * getUpdateTag, the full saved face data. loadAdditional rebuilds every slot from those keys, both
 * on world load and when the client receives the update.
 */
package cc.belrovel.block.entity;

import cc.belrovel.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
 * Camo glass block.
 *
 * Stores a camo BlockState per Direction face.
 * A null entry for a face makes the renderer fall back to minecraft:glass for that face.
 *
 * The BlockEntityRenderer does the rendering.
 */
public class CamoGlassBlockEntity extends BlockEntity {

    /**
     * Combined with each direction's serialized name, this gives keys such as "Face_north" and
     * "Face_up".
     */
    private static final String FACE_KEY_PREFIX = "Face_";

    // Index = Direction.ordinal(); null = use default glass texture
    private final BlockState[] faceStates = new BlockState[6];

    public CamoGlassBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CAMO_GLASS.get(), pos, state);
    }

    /**
     * Indexes by ordinal, so each of the six directions maps to its own slot in the six-element
     * array.
     */
    @Nullable
    public BlockState getFaceState(Direction dir) {
        return faceStates[dir.ordinal()];
    }

    public void setFaceState(Direction dir, @Nullable BlockState camo) {
        faceStates[dir.ordinal()] = camo;
        setChanged();
        if (level instanceof ServerLevel sl) {
            sl.getChunkSource().blockChanged(getBlockPos());
        }
    }

    @Override
    protected void saveAdditional(ValueOutput out) {
        super.saveAdditional(out);
        for (Direction dir : Direction.values()) {
            // Every direction is visited, so all six faces are written on each save.
            out.storeNullable(FACE_KEY_PREFIX + dir.getSerializedName(), BlockState.CODEC, faceStates[dir.ordinal()]);
        }
    }

    @Override
    protected void loadAdditional(ValueInput in) {
        super.loadAdditional(in);
        for (Direction dir : Direction.values()) {
            // Every slot is overwritten, so a face whose key is absent is reset to null instead of
            // keeping a stale state.
            faceStates[dir.ordinal()] = in.read(FACE_KEY_PREFIX + dir.getSerializedName(), BlockState.CODEC).orElse(null);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
