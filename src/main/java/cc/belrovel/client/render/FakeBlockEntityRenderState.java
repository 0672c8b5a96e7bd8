package cc.belrovel.client.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The camo to draw; null draws glass.
 */
public class FakeBlockEntityRenderState extends BlockEntityRenderState {
    @Nullable public BlockState camoState;
}
