package cc.belrovel.client.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The camo and the trapdoor's block state read from the level.
 */
public class CamoTrapdoorBlockEntityRenderState extends BlockEntityRenderState {
    @Nullable public BlockState camo;
    @Nullable public BlockState trapdoorState;
}
