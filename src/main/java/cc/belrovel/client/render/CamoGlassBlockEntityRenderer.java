package cc.belrovel.client.render;

import cc.belrovel.block.entity.CamoGlassBlockEntity;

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
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Renders camoed glass blocks.
 *
 * For each face we:
 *   1. Fetch the BlockStateModel of the face's camo state (glass if none is stored).
 *   2. collectParts() to get all BlockStateModelParts.
 *   3. Each part returns quads per Direction; we emit only the quads of that face.
 *   4. Submit via SubmitNodeCollector#submitBlockModel with the translucent or cutout
 *      sheet, depending on the model's material flags.
 */
public class CamoGlassBlockEntityRenderer
        implements BlockEntityRenderer<CamoGlassBlockEntity, CamoGlassBlockEntityRenderState> {

    public CamoGlassBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public CamoGlassBlockEntityRenderState createRenderState() {
        return new CamoGlassBlockEntityRenderState();
    }

    @Override
    public void extractRenderState(CamoGlassBlockEntity be, CamoGlassBlockEntityRenderState state,
                                   float partialTick, Vec3 cameraPos,
                                   @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        BlockEntityRenderState.extractBase(be, state, crumblingOverlay);
        for (Direction dir : Direction.values()) {
            state.setFaceCamo(dir, be.getFaceState(dir));
        }
    }

    @Override
    public void submit(CamoGlassBlockEntityRenderState state, PoseStack pose,
                       SubmitNodeCollector collector, CameraRenderState cameraState) {
        BlockStateModelSet modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();

        for (Direction dir : Direction.values()) {
            @Nullable BlockState camo = state.getFaceCamo(dir);
            // A face with no stored camo renders as plain glass.
            BlockState modelState = (camo != null) ? camo : Blocks.GLASS.defaultBlockState();
            BlockStateModel model = modelSet.get(modelState);

            // XOR with the ordinal gives each face its own seed. For SOUTH (ordinal 3) the two
            // lowest bits of the position value are flipped.
            RandomSource random = RandomSource.create(state.blockPos.asLong() ^ dir.ordinal());
            // Face restriction is achieved by filtering the returned quads to only
            // the requested direction below.
            List<BlockStateModelPart> parts = new ArrayList<>();
            model.collectParts(random, parts);

            // Filter: for each part, wrap it so that getQuads(anyDir) only returns quads on `dir`
            List<BlockStateModelPart> filtered = new ArrayList<>();
            for (BlockStateModelPart part : parts) {
                // The whole model is submitted once per face, but each copy yields only that
                // face's quads. That makes up to six submissions per block.
                filtered.add(new FaceFilteredPart(part, dir));
            }
            // Skipped when the model has no culled quad on this side.
            if (allEmpty(filtered, dir)) continue; // nothing to render for this face

            int materialFlags = model.materialFlags();
            // When the lowest material flag bit is set, the translucent sheet is used. Otherwise
            // the cutout sheet is used.
            RenderType rt = ((materialFlags & 1) != 0)
                    ? Sheets.translucentBlockItemSheet()
                    : Sheets.cutoutBlockItemSheet();
            collector.submitBlockModel(pose, rt, filtered,
                    new int[0], state.lightCoords, OverlayTexture.NO_OVERLAY, materialFlags);
        }
    }

    /** Returns true if all parts return no quads for the given direction. */
    private static boolean allEmpty(List<BlockStateModelPart> parts, Direction dir) {
        for (BlockStateModelPart p : parts) {
            // Called with the same face used to build the wrapper, so this checks the delegate's
            // quads for that face.
            if (!p.getQuads(dir).isEmpty()) return false;
        }
        return true;
    }

    /** Filter: this part only contributes quads for the given face direction. */
    private record FaceFilteredPart(BlockStateModelPart delegate, Direction face)
            implements BlockStateModelPart {

        @Override
        public List<BakedQuad> getQuads(@Nullable Direction dir) {
            // A null side never equals a face, so unculled quads are never drawn.
            return (dir == face) ? delegate.getQuads(dir) : List.of();
        }

        @Override public boolean useAmbientOcclusion() { return delegate.useAmbientOcclusion(); }
        @Override public Material.Baked particleMaterial() {
            return delegate.particleMaterial();
        }
        @Override public int materialFlags() { return delegate.materialFlags(); }
    }
}
