/*
 * Draws a ghost block entity on the client as the block state it stores, by fetching that state's
 * baked model and writing all of its quads into the solid render buffer. render resolves the
 * model, a position-seeded random source and the block color table. It then calls emitQuads once
 * per face direction and once for quads with no face, all inside one pose push and pop. emitQuads
 * tints each tinted quad from the block colors when a level is present, and writes it with the
 * light and overlay that render received.
 */
package cc.belrovel.client.render;

import cc.belrovel.block.entity.GhostBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

/**
 * Client renderer do Ghost Block — emite as quads do modelo do bloco original
 * em {@code bufferSource.getBuffer(RenderType.solid())}.
 *
 * <p>push pose → emit por cada {@link Direction} com cullface + 1 call sem cull → pop.
 * Tint resolvido quad-a-quad por {@link BlockColors}.
 */
public class GhostBlockEntityRenderer implements BlockEntityRenderer<GhostBlockEntity> {

    public GhostBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        // contexto não usado: render via Minecraft.getInstance().getBlockRenderer()
    }

    @Override
    public void render(GhostBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState original = blockEntity.getOriginalState();
        // Nothing is drawn until the entity holds an original state.
        if (original == null) return;

        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();

        BlockModelShaper modelShaper = Minecraft.getInstance().getBlockRenderer().getBlockModelShaper();
        BakedModel model = modelShaper.getBlockModel(original);

        // Seeding with the packed position gives the same random sequence every frame at a given
        // position, so models that pick among variants draw the same one each time.
        RandomSource random = RandomSource.create(pos.asLong());
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.solid());
        BlockColors blockColors = Minecraft.getInstance().getBlockColors();

        // popPose sits in finally so the pose stack stays balanced even if a model call throws.
        poseStack.pushPose();
        try {
            // Quads for every face are emitted whether or not a neighbor hides that face.
            for (Direction dir : Direction.values()) {
                List<BakedQuad> quads = model.getQuads(original, dir, random, ModelData.EMPTY, null);
                emitQuads(level, pos, consumer, poseStack, quads, original, blockColors, packedLight, packedOverlay);
            }
            // quads sem cullface
            List<BakedQuad> unculled = model.getQuads(original, null, random, ModelData.EMPTY, null);
            // Quads from the null-side query have no cullface and would be lost if only the six
            // directions were queried.
            emitQuads(level, pos, consumer, poseStack, unculled, original, blockColors, packedLight, packedOverlay);
        } finally {
            poseStack.popPose();
        }
    }

    private static void emitQuads(@Nullable Level level, BlockPos pos, VertexConsumer consumer,
                                   PoseStack poseStack, List<BakedQuad> quads, BlockState tintState,
                                   BlockColors blockColors, int light, int overlay) {
        for (BakedQuad quad : quads) {
            // White leaves the texture colors unchanged for untinted quads, or when there is no
            // level to ask for a color.
            float r = 1f, g = 1f, b = 1f;
            if (quad.isTinted() && level != null) {
                int color = blockColors.getColor(tintState, level, pos, quad.getTintIndex());
                // The color is packed as 0xRRGGBB, so 0x48B518 becomes 72/255≈0.28, 181/255≈0.71
                // and 24/255≈0.09.
                r = ((color >> 16) & 0xFF) / 255f;
                g = ((color >> 8) & 0xFF) / 255f;
                b = (color & 0xFF) / 255f;
            }
            // Alpha is always 1, and every quad gets the same light and overlay that render
            // received.
            consumer.putBulkData(poseStack.last(), quad, r, g, b, 1.0f, light, overlay);
        }
    }
}
