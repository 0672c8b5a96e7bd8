/*
 * Carries the six face camos of one camo glass block into a draw, through a getter and setter over
 * a fixed array.
 */
package cc.belrovel.client.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * One camo per face, indexed by Direction.ordinal(); null draws glass.
 */
public class CamoGlassBlockEntityRenderState extends BlockEntityRenderState {

    /**
     * Six slots, one per Direction value, and all start null until set.
     */
    private final BlockState[] faceCamos = new BlockState[6];

    @Nullable
    public BlockState getFaceCamo(Direction dir) {
        return faceCamos[dir.ordinal()];
    }

    public void setFaceCamo(Direction dir, @Nullable BlockState camo) {
        faceCamos[dir.ordinal()] = camo;
    }
}
