/*
 * Draws a fake block as the full model of its stored camo block state, or as plain glass when no
 * camo is stored. extractRenderState copies the base fields and the camo state into the render
 * state. submit looks up that state's model, collects its parts with a position-seeded random and
 * submits them unchanged, with a render type picked from the model's material flags.
 */
package cc.belrovel.client.render;

import cc.belrovel.block.entity.FakeBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FakeBlockEntityRenderer implements BlockEntityRenderer<FakeBlockEntity, FakeBlockEntityRenderState> {

    public FakeBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public FakeBlockEntityRenderState createRenderState() {
        return new FakeBlockEntityRenderState();
    }

    @Override
    public void extractRenderState(FakeBlockEntity blockEntity, FakeBlockEntityRenderState state,
                                   float partialTick, Vec3 cameraPosition,
                                   ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        BlockEntityRenderState.extractBase(blockEntity, state, breakProgress);
        // The state is copied here so that submit never reads the block entity itself.
        state.camoState = blockEntity.getCamo();
    }

    @Override
    public void submit(FakeBlockEntityRenderState state, PoseStack poseStack,
                       SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // A fake block with no camo set still draws, as glass.
        BlockState stateToRender =
                state.camoState != null ? state.camoState : Blocks.GLASS.defaultBlockState();

        BlockStateModelSet modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        BlockStateModel model = modelSet.get(stateToRender);

        // The position seed keeps random model variants stable for each block across frames.
        RandomSource random = RandomSource.create(state.blockPos.asLong());
        List<BlockStateModelPart> parts = new ArrayList<>();
        model.collectParts(random, parts);
        // A model with no parts has nothing to draw, so no node is submitted.
        if (parts.isEmpty()) return;

        // Flags come from the model actually drawn; for example, flag values 1 or 3 pick the
        // translucent sheet, and 0 or 2 pick the cutout sheet.
        int flags = model.materialFlags();
        // Bit 1 marks translucent material
        RenderType renderType = (flags & 1) != 0
                ? Sheets.translucentBlockItemSheet()
                : Sheets.cutoutBlockItemSheet();

        nodeCollector.submitBlockModel(poseStack, renderType, parts,
                new int[0], state.lightCoords, OverlayTexture.NO_OVERLAY, flags);
    }
}
