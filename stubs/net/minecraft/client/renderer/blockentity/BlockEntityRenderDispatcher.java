// Stand-in for the game's renderer: draws block entities through the renderers registered for their types.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public class BlockEntityRenderDispatcher {

    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

    private final Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> renderers = new HashMap<>();

    public static void register(BlockEntityType<?> type, BlockEntityRendererProvider<?, ?> provider) {
        PROVIDERS.put(type, provider);
    }

    /** One frame's draw of a block entity: its renderer, created once, extracts a state and submits it. */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity, S extends BlockEntityRenderState> void submit(
            E be, float partialTick, Vec3 cameraPosition, SubmitNodeCollector collector) {
        BlockEntityRendererProvider<?, ?> provider = PROVIDERS.get(be.getType());
        if (provider == null) return;
        var renderer = (BlockEntityRenderer<E, S>) renderers.computeIfAbsent(be.getType(),
                type -> provider.create(new BlockEntityRendererProvider.Context()));
        S state = renderer.createRenderState();
        renderer.extractRenderState(be, state, partialTick, cameraPosition, null);
        // The pose stack starts at the origin rather than being moved to the block's position as
        // in the game, and no crumbling overlay is ever passed.
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
    }
}
