package cc.belrovel.client.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Both halves' camos and the door's block state read from the level.
 */
public class CamoDoorBlockEntityRenderState extends BlockEntityRenderState {
    @Nullable public BlockState topCamo;
    @Nullable public BlockState bottomCamo;
    @Nullable public BlockState doorState;
}
