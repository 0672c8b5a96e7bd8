// Stand-in for the game's renderer: what a block entity renderer draws from, extracted each frame.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class BlockEntityRenderState {

    /** Full sky light, no block light: the stand-in has no light engine. */
    private static final int DAYLIGHT = 15 << 20;

    public BlockPos blockPos;
    public int lightCoords;

    public static void extractBase(BlockEntity be, BlockEntityRenderState state,
                                   @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        state.blockPos = be.getBlockPos();
        state.lightCoords = be.getLevel() != null ? DAYLIGHT : 0;
    }
}
