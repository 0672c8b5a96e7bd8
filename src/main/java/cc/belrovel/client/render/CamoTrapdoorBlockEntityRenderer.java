/*
 * Draws a trapdoor with the vanilla trapdoor model for the block's current state, with every
 * texture coordinate moved onto one sprite taken from the stored camouflage block.
 * extractRenderState runs first and copies the camo state and the live block state at the entity's
 * position into the render state. submit then works only from that render state: it looks up the
 * trapdoor model, collects its parts, wraps each part in RemappedPart and hands the wrapped parts
 * to the node collector. Quads are rebuilt through remapSprite and remapUV when a part's getQuads
 * is called, and they pass through unchanged when no camo sprite is found.
 */
package cc.belrovel.client.render;

import cc.belrovel.block.entity.CamoTrapdoorBlockEntity;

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
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CamoTrapdoorBlockEntityRenderer
        implements BlockEntityRenderer<CamoTrapdoorBlockEntity, CamoTrapdoorBlockEntityRenderState> {

    /**
     * The context is ignored and the renderer holds no fields, so all per-block data travels
     * through the render state.
     */
    public CamoTrapdoorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public CamoTrapdoorBlockEntityRenderState createRenderState() {
        return new CamoTrapdoorBlockEntityRenderState();
    }

    @Override
    public void extractRenderState(CamoTrapdoorBlockEntity blockEntity,
                                   CamoTrapdoorBlockEntityRenderState state,
                                   float partialTick, Vec3 cameraPosition,
                                   ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        // extractBase fills the shared base fields, including the blockPos and lightCoords that
        // submit reads later.
        BlockEntityRenderState.extractBase(blockEntity, state, breakProgress);
        state.camo = blockEntity.getCamo();
        // Read the trapdoor block state so we can get the parent model (orientation + open/closed)
        Level level = blockEntity.getLevel();
        // With no level there is no block state to read, and the stored null makes submit draw
        // nothing for that frame.
        if (level != null) {
            state.trapdoorState = level.getBlockState(blockEntity.getBlockPos());
        } else {
            state.trapdoorState = null;
        }
    }

    @Override
    public void submit(CamoTrapdoorBlockEntityRenderState state, PoseStack poseStack,
                       SubmitNodeCollector nodeCollector, CameraRenderState cameraRenderState) {
        // Get the parent trapdoor model for the current block state
        BlockState trapdoorState = state.trapdoorState;
        // Skips drawing when no state was captured or the block at the position is not a
        // TrapDoorBlock, so only trapdoor models are reskinned.
        if (trapdoorState == null || !(trapdoorState.getBlock() instanceof TrapDoorBlock)) return;

        BlockStateModelSet modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        BlockStateModel parentModel = modelSet.get(trapdoorState);

        // Seeding with the packed position keeps random model variant picks the same from frame to
        // frame for a given block.
        RandomSource random = RandomSource.create(state.blockPos.asLong());

        // Get the camo block's sprite so we can remap all UVs
        TextureAtlasSprite camoSprite = getCamoSprite(state.camo);

        // Collect parts of the parent model
        List<BlockStateModelPart> parts = new ArrayList<>();
        parentModel.collectParts(random, parts);

        // Wrap parts to remap UV sprite coordinates to the camo block's sprite
        List<BlockStateModelPart> remappedParts = new ArrayList<>();
        for (BlockStateModelPart part : parts) {
            // Remapping is deferred to the wrapper's getQuads; with a null camoSprite the wrapper
            // hands back the original quads.
            remappedParts.add(new RemappedPart(part, camoSprite));
        }

        // The flags come from the trapdoor model, not the camo block, so the sheet follows the
        // trapdoor's materials: with bit 1 clear, the cutout sheet is used even when the camo
        // sprite comes from a translucent block.
        int flags = parentModel.materialFlags();
        // Bit 1 marks translucent material
        RenderType renderType = (flags & 1) != 0
                ? Sheets.translucentBlockItemSheet()
                : Sheets.cutoutBlockItemSheet();

        nodeCollector.submitBlockModel(poseStack, renderType, remappedParts,
                new int[0], state.lightCoords, OverlayTexture.NO_OVERLAY, flags);
    }

    /**
     * Picks one sprite from the camo block's model, or null for a null camo. Directions are tried
     * in the order UP, SOUTH, WEST, NORTH, EAST, and the first quad of the first part with quads
     * on that face wins. DOWN and direction-less quads are never checked, so a model whose quads
     * are all unculled or face down yields null, and the trapdoor then keeps its own texture.
     */
    @Nullable
    private static TextureAtlasSprite getCamoSprite(
            @Nullable BlockState camo) {
        if (camo == null) return null;
        var modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        BlockStateModel model = modelSet.get(camo);
        // The fixed seed gives every trapdoor with the same camo state the same sprite, even when
        // the camo block has random variants.
        RandomSource random = RandomSource.create(0L);
        List<BlockStateModelPart> parts = new ArrayList<>();
        model.collectParts(random, parts);
        // Prefer the UP face quad, then the side faces, to get the sprite
        for (Direction dir : new Direction[]{
                Direction.UP, Direction.SOUTH,
                Direction.WEST, Direction.NORTH,
                Direction.EAST}) {
            for (BlockStateModelPart part : parts) {
                List<BakedQuad> quads = part.getQuads(dir);
                // Parts are checked in collection order within each direction, so an earlier part
                // shadows later ones.
                if (!quads.isEmpty()) return quads.get(0).materialInfo().sprite();
            }
        }
        return null;
    }

    /**
     * Wraps a {@link BlockStateModelPart} and remaps all UV sprite references to
     * the given camo sprite, leaving the quad geometry (positions/direction) untouched.
     */
    private record RemappedPart(BlockStateModelPart delegate,
                                @Nullable TextureAtlasSprite camoSprite)
            implements BlockStateModelPart {

        /**
         * A new list is built on each call, with every quad remapped; a null sprite returns the
         * delegate's list as it is.
         */
        @Override
        public List<BakedQuad> getQuads(@Nullable Direction dir) {
            if (camoSprite == null) return delegate.getQuads(dir);
            List<BakedQuad> original = delegate.getQuads(dir);
            List<BakedQuad> remapped = new ArrayList<>(original.size());
            for (BakedQuad q : original) {
                remapped.add(remapSprite(q, camoSprite));
            }
            return remapped;
        }

        /**
         * These three members delegate, so ambient occlusion, particles and material flags stay
         * those of the trapdoor model.
         */
        @Override public boolean useAmbientOcclusion() { return delegate.useAmbientOcclusion(); }
        @Override public Material.Baked particleMaterial() { return delegate.particleMaterial(); }
        @Override public int materialFlags() { return delegate.materialFlags(); }
    }

    /** Rebuilds a BakedQuad with the same positions but UVs and material moved to a different sprite. */
    private static BakedQuad remapSprite(BakedQuad quad,
                                         TextureAtlasSprite camoSprite) {
        // The quad's own sprite is the source region, so each quad is mapped relative to the
        // texture it originally used, and positions and direction are copied unchanged.
        var orig = quad.materialInfo().sprite();
        long uv0 = remapUV(quad.packedUV0(), orig, camoSprite);
        long uv1 = remapUV(quad.packedUV1(), orig, camoSprite);
        long uv2 = remapUV(quad.packedUV2(), orig, camoSprite);
        long uv3 = remapUV(quad.packedUV3(), orig, camoSprite);

        var origInfo = quad.materialInfo();
        // Only the sprite is replaced; layer, item render type, tint index, shade and light
        // emission carry over, so lighting and tinting match the original trapdoor quad.
        var newInfo = new BakedQuad.MaterialInfo(
                camoSprite,
                origInfo.layer(),
                origInfo.itemRenderType(),
                origInfo.tintIndex(),
                origInfo.shade(),
                origInfo.lightEmission());
        return new BakedQuad(
                quad.position0(), quad.position1(), quad.position2(), quad.position3(),
                uv0, uv1, uv2, uv3,
                quad.direction(),
                newInfo);
    }

    /** Remaps a packed UV from one sprite's atlas region to the target sprite's atlas region. */
    private static long remapUV(long packed,
                                 TextureAtlasSprite from,
                                 TextureAtlasSprite to) {
        // Example: the source sprite spans u 0.25 to 0.5 and a vertex has u 0.375, so uNorm is
        // 0.5; the target spans 0.5 to 0.5625, so uNew is 0.5 + 0.5 × 0.0625 = 0.53125. A face
        // that uses part of its texture keeps the same fraction of the camo texture.
        float u = UVPair.unpackU(packed);
        float v = UVPair.unpackV(packed);
        // Convert from atlas UV to sprite-local [0,1]
        float uNorm = (u - from.getU0()) / (from.getU1() - from.getU0());
        float vNorm = (v - from.getV0()) / (from.getV1() - from.getV0());
        // Map to target sprite atlas region
        float uNew = to.getU0() + uNorm * (to.getU1() - to.getU0());
        float vNew = to.getV0() + vNorm * (to.getV1() - to.getV0());
        return UVPair.pack(uNew, vNew);
    }
}
