/*
 * Draws a camo door by rendering the real door model for both halves and swapping its texture for
 * a sprite taken from a camo block. extractRenderState copies the two camo states and the block
 * state currently in the level into the render state. submit then derives a lower and an upper
 * door state from it and calls renderHalf twice, the second time shifted one block up. renderHalf
 * picks the camo sprite with getCamoSprite and wraps every model part in RemappedPart. Its quads
 * are rebuilt by remapSprite and remapUV, so each UV keeps its relative spot but lands inside the
 * camo sprite.
 */
package cc.belrovel.client.render;

import cc.belrovel.block.entity.CamoDoorBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Camo door renderer.
 *
 * Renders the actual vanilla DoorBlock model (so geometry is always correct) but
 * remaps each UV pair's U/V coordinates from the vanilla door sprite rectangle to
 * the rectangle of one face sprite of the camo block, with one camo state per half.
 */
public class CamoDoorBlockEntityRenderer
        implements BlockEntityRenderer<CamoDoorBlockEntity, CamoDoorBlockEntityRenderState> {

    /**
     * The renderer keeps no state, so the context is not used.
     */
    public CamoDoorBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public CamoDoorBlockEntityRenderState createRenderState() {
        return new CamoDoorBlockEntityRenderState();
    }

    @Override
    public void extractRenderState(CamoDoorBlockEntity be, CamoDoorBlockEntityRenderState state,
                                   float partialTick, Vec3 cameraPos,
                                   @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        BlockEntityRenderState.extractBase(be, state, crumblingOverlay);
        state.topCamo    = be.getTopCamo();
        state.bottomCamo = be.getBottomCamo();
        Level level = be.getLevel();
        // Reads the live state at the entity's position; with no level it stays null and submit
        // draws nothing.
        state.doorState = (level != null)
                ? level.getBlockState(be.getBlockPos())
                : null;
    }

    @Override
    public void submit(CamoDoorBlockEntityRenderState state, PoseStack pose,
                       SubmitNodeCollector collector, CameraRenderState cameraState) {
        // setValue on HALF would throw for a state without that property, so anything that is not
        // a door is skipped.
        if (state.doorState == null || !(state.doorState.getBlock() instanceof DoorBlock)) return;

        BlockPos lowerPos = state.blockPos;
        // Both halves come from the same state, so facing, hinge and open state match and only
        // HALF differs.
        BlockState lowerState = state.doorState.setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER);
        BlockState upperState = state.doorState.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER);

        // The lower half uses bottomCamo at the entity's position and the upper one uses topCamo,
        // so this assumes the entity sits on the lower block.
        renderHalf(lowerState, state.bottomCamo, lowerPos, pose, collector, state.lightCoords);
        pose.pushPose();
        // Moves only the upper half one block up; popPose then restores the pose so later
        // submissions are not offset.
        pose.translate(0.0F, 1.0F, 0.0F);
        renderHalf(upperState, state.topCamo, lowerPos.above(), pose, collector, state.lightCoords);
        pose.popPose();
    }

    private static void renderHalf(BlockState doorState, @Nullable BlockState camo,
                                   BlockPos halfPos, PoseStack pose,
                                   SubmitNodeCollector collector, int lightCoords) {
        BlockStateModelSet modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        BlockStateModel model = modelSet.get(doorState);

        // Seeding from the position makes the chosen model variant the same every frame for a
        // given block.
        RandomSource random = RandomSource.create(halfPos.asLong());

        // Resolve the camo sprite to remap UVs to
        TextureAtlasSprite camoSprite = getCamoSprite(camo);

        // Wrap each part so that camo texture is applied
        List<BlockStateModelPart> remapped = new ArrayList<>();
        List<BlockStateModelPart> raw = new ArrayList<>();
        model.collectParts(random, raw);
        for (BlockStateModelPart part : raw) {
            // With a null camo sprite each wrapper passes quads through unchanged, so the door
            // shows its normal texture.
            remapped.add(new RemappedPart(part, camoSprite));
        }

        // Always uses the cutout sheet and the door model's material flags, whatever the camo
        // block's own flags are.
        collector.submitBlockModel(pose, Sheets.cutoutBlockItemSheet(), remapped,
                new int[0], lightCoords, OverlayTexture.NO_OVERLAY, model.materialFlags());
    }

    /**
     * Only the first quad found is used, so a camo block with different textures per side
     * contributes just one of them. DOWN and the unculled (null direction) quads are never
     * searched, so a model with no quads on the five listed faces gives null.
     */
    @Nullable
    private static TextureAtlasSprite getCamoSprite(@Nullable BlockState camo) {
        if (camo == null) return null;
        BlockStateModelSet modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        BlockStateModel m = modelSet.get(camo);
        // A fixed seed means a camo block with random variants always yields the same sprite.
        RandomSource r = RandomSource.create(0);
        List<BlockStateModelPart> parts = new ArrayList<>();
        m.collectParts(r, parts);
        // Pick the first face sprite found, in order south > west > north > east > up
        for (Direction face : new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST, Direction.UP}) {
            for (BlockStateModelPart part : parts) {
                List<BakedQuad> quads = part.getQuads(face);
                if (!quads.isEmpty()) return quads.get(0).materialInfo().sprite();
            }
        }
        return null;
    }

    // -------------------------------------------------------------------------
    // BlockStateModelPart wrapper that remaps UVs + sprite
    // -------------------------------------------------------------------------

    private record RemappedPart(BlockStateModelPart delegate, @Nullable TextureAtlasSprite camoSprite)
            implements BlockStateModelPart {

        /**
         * Each call builds a new list of rebuilt quads; the delegate's quads are not modified.
         */
        @Override
        public List<BakedQuad> getQuads(@Nullable Direction side) {
            if (camoSprite == null) return delegate.getQuads(side);
            List<BakedQuad> quads = delegate.getQuads(side);
            List<BakedQuad> result = new ArrayList<>(quads.size());
            for (BakedQuad q : quads) result.add(remapSprite(q, camoSprite));
            return result;
        }

        @Override public boolean useAmbientOcclusion() { return delegate.useAmbientOcclusion(); }
        @Override public Material.Baked particleMaterial() { return delegate.particleMaterial(); }
        @Override public int materialFlags() { return delegate.materialFlags(); }
        @Nullable public TextureAtlasSprite camoSprite() { return camoSprite; }
    }

    // -------------------------------------------------------------------------
    // UV remap helpers
    // -------------------------------------------------------------------------

    private static BakedQuad remapSprite(BakedQuad quad, TextureAtlasSprite target) {
        // The quad's current sprite is the source rectangle, and all four corners are mapped with
        // the same pair of sprites.
        TextureAtlasSprite origin = quad.materialInfo().sprite();
        long newUv0 = remapUV(quad.packedUV0(), origin, target);
        long newUv1 = remapUV(quad.packedUV1(), origin, target);
        long newUv2 = remapUV(quad.packedUV2(), origin, target);
        long newUv3 = remapUV(quad.packedUV3(), origin, target);
        BakedQuad.MaterialInfo origInfo = quad.materialInfo();
        // Only the sprite changes; layer, item render type, tint index, shading and light emission
        // are kept from the door quad.
        BakedQuad.MaterialInfo newInfo = new BakedQuad.MaterialInfo(
                target,
                origInfo.layer(), origInfo.itemRenderType(),
                origInfo.tintIndex(), origInfo.shade(), origInfo.lightEmission()
        );
        // Positions and direction are copied, so the geometry stays identical to the door model.
        return new BakedQuad(
                quad.position0(), quad.position1(), quad.position2(), quad.position3(),
                newUv0, newUv1, newUv2, newUv3,
                quad.direction(), newInfo
        );
    }

    /**
     * Example: if the door sprite spans U 0.25 to 0.5 and the camo sprite spans U 0.5 to 0.75, a U
     * of 0.3125 gives uNorm 0.25 and becomes 0.5 + 0.25 × 0.25 = 0.5625; V is handled the same
     * way.
     */
    private static long remapUV(long packed, TextureAtlasSprite from, TextureAtlasSprite to) {
        float u = UVPair.unpackU(packed);
        float v = UVPair.unpackV(packed);
        // uNorm is the fraction across the source sprite, 0 at its left edge and 1 at its right.
        float uNorm = (u - from.getU0()) / (from.getU1() - from.getU0());
        float vNorm = (v - from.getV0()) / (from.getV1() - from.getV0());
        return UVPair.pack(
                to.getU0() + uNorm * (to.getU1() - to.getU0()),
                to.getV0() + vNorm * (to.getV1() - to.getV0())
        );
    }
}
