/*
 * Draws camo blocks through TestGame.draw and inspects the submitted block models: their parts,
 * the quads on each face, sprites and UVs, translations and render types. Glass must submit one
 * entry per face in Direction order. Doors and trapdoors must move their own quads onto the camo's
 * sprite, and the fake block must submit the camo's model unchanged. The helpers model, sprite and
 * quads look up baked models and gather quads, and assertQuadsOn checks the sprite remap.
 */
package cc.belrovel.client.render;

import static cc.belrovel.TestGame.POS;
import static cc.belrovel.TestGame.draw;
import static cc.belrovel.TestGame.levelWith;
import static cc.belrovel.TestGame.use;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.belrovel.TestGame;
import cc.belrovel.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector.BlockModelSubmit;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CamoRenderersTest {

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot();
    }

    @Test
    void glassDrawsEachFaceFromItsCamoOrGlassOnTheSheetOfThatCamo() {
        ServerLevel level = levelWith(ModBlocks.CAMO_GLASS.get());
        use(level, POS, Direction.NORTH, new BlockItem(Blocks.STONE));
        use(level, POS, Direction.UP, new BlockItem(Blocks.RED_STAINED_GLASS));
        List<BlockModelSubmit> submits = draw(level.getBlockEntity(POS));
        // One submit per face, and submits.get(face.ordinal()) below relies on them coming in
        // Direction order.
        assertEquals(6, submits.size());
        for (Direction face : Direction.values()) {
            BlockModelSubmit submit = submits.get(face.ordinal());
            String camo = face == Direction.NORTH ? "minecraft:stone" : face == Direction.UP ? "minecraft:red_stained_glass" : "minecraft:glass";
            assertEquals(List.of(camo), quads(submit.parts(), face).stream().map(q -> q.materialInfo().sprite().name()).toList());
            for (Direction other : Direction.values()) {
                // Each glass submit may hold quads only on its own face, so no face is drawn
                // twice.
                if (other != face) assertEquals(List.of(), quads(submit.parts(), other));
            }
            // The red stained glass face must go to the translucent sheet, and the stone and plain
            // glass faces to cutout, so the render type follows each face's camo.
            assertEquals(face == Direction.UP ? Sheets.translucentBlockItemSheet() : Sheets.cutoutBlockItemSheet(), submit.renderType());
        }
    }

    @Test
    void doorDrawsEachHalfWithItsCamoRemappedOntoTheCamoSprite() {
        ServerLevel level = levelWith(ModBlocks.CAMO_DOOR.get());
        use(level, POS, Direction.NORTH, new BlockItem(Blocks.STONE));
        use(level, POS.above(), Direction.NORTH, new BlockItem(Blocks.DIRT));
        List<BlockModelSubmit> submits = draw(level.getBlockEntity(POS));
        // The lower half is drawn at the block entity's own origin and the upper half one block
        // up, since the block entity sits in the lower half.
        assertEquals(List.of(new Vec3(0, 0, 0), new Vec3(0, 1, 0)), submits.stream().map(BlockModelSubmit::translation).toList());
        assertQuadsOn(submits.get(0).parts(), sprite(Blocks.STONE.defaultBlockState()));
        assertQuadsOn(submits.get(1).parts(), sprite(Blocks.DIRT.defaultBlockState()));
    }

    @Test
    void doorWithoutCamoPassesItsOwnQuadsAndNothingIsDrawnOnceItIsGone() {
        ServerLevel level = levelWith(ModBlocks.CAMO_DOOR.get());
        BlockEntity door = level.getBlockEntity(POS);
        BlockModelSubmit lower = draw(door).get(0);
        // Without a camo, the lower half's south quads must equal the door model's own, so nothing
        // is remapped.
        assertEquals(quads(List.of(model(level.getBlockState(POS))), Direction.SOUTH), quads(lower.parts(), Direction.SOUTH));
        level.setBlock(POS, Blocks.STONE.defaultBlockState(), 3);
        // The same block entity object is drawn after its block is replaced by stone, and it must
        // then submit nothing at all.
        assertEquals(List.of(), draw(door));
    }

    @Test
    void trapdoorRemapsItsQuadsOntoTheCamoSpriteAndDrawsNothingOnceItIsGone() {
        ServerLevel level = levelWith(ModBlocks.CAMO_TRAPDOOR.get());
        use(level, POS, Direction.UP, new BlockItem(Blocks.DIRT));
        BlockEntity trapdoor = level.getBlockEntity(POS);
        List<BlockModelSubmit> submits = draw(trapdoor);
        assertEquals(1, submits.size());
        assertQuadsOn(submits.get(0).parts(), sprite(Blocks.DIRT.defaultBlockState()));
        level.setBlock(POS, Blocks.STONE.defaultBlockState(), 3);
        assertEquals(List.of(), draw(trapdoor));
    }

    @Test
    void fakeBlockDrawsTheCamosWholeModelOrGlass() {
        ServerLevel level = levelWith(ModBlocks.FAKE_BLOCK.get());
        // Before any use, the fake block's single submit must hold exactly the glass model part.
        assertEquals(List.of(model(Blocks.GLASS.defaultBlockState())), draw(level.getBlockEntity(POS)).get(0).parts());
        use(level, POS, Direction.UP, new BlockItem(Blocks.RED_STAINED_GLASS));
        BlockModelSubmit submit = draw(level.getBlockEntity(POS)).get(0);
        assertEquals(List.of(model(Blocks.RED_STAINED_GLASS.defaultBlockState())), submit.parts());
        // Translucent because red stained glass is the camo: the sheet comes from the camo, not
        // from the fake block.
        assertEquals(Sheets.translucentBlockItemSheet(), submit.renderType());
    }

    static BlockStateModelPart model(BlockState state) {
        return Minecraft.getInstance().getModelManager().getBlockStateModelSet().get(state).part();
    }

    static TextureAtlasSprite sprite(BlockState state) {
        // The particle material's sprite serves as the block's texture that remapped quads are
        // compared against.
        return model(state).particleMaterial().sprite();
    }

    static List<BakedQuad> quads(List<BlockStateModelPart> parts, Direction face) {
        List<BakedQuad> quads = new ArrayList<>();
        // Parts are gathered in order, so the result keeps each part's quad order.
        for (BlockStateModelPart part : parts) quads.addAll(part.getQuads(face));
        return quads;
    }

    /**
     * Every quad on every face takes the sprite, each corner moved to the same corner of the sprite's
     * rectangle: the stand-in's quads run (U0,V0), (U0,V1), (U1,V1), (U1,V0) of their own sprite.
     */
    static void assertQuadsOn(List<BlockStateModelPart> parts, TextureAtlasSprite sprite) {
        // Expected corners are packed the same way the quad stores its UVs, so the four Longs
        // compare directly. For example, a sprite spanning U 0.25 to 0.5 and V 0 to 0.25 gives
        // pack(0.25,0), pack(0.25,0.25), pack(0.5,0.25), pack(0.5,0).
        List<Long> corners = List.of(UVPair.pack(sprite.getU0(), sprite.getV0()), UVPair.pack(sprite.getU0(), sprite.getV1()),
                UVPair.pack(sprite.getU1(), sprite.getV1()), UVPair.pack(sprite.getU1(), sprite.getV0()));
        for (Direction face : Direction.values()) {
            List<BakedQuad> quads = quads(parts, face);
            // Each face of the tested parts must carry exactly one quad, so a model with more
            // quads on a face fails here.
            assertEquals(1, quads.size());
            BakedQuad quad = quads.get(0);
            assertEquals(sprite, quad.materialInfo().sprite());
            assertEquals(corners, List.of(quad.packedUV0(), quad.packedUV1(), quad.packedUV2(), quad.packedUV3()));
        }
    }
}
