/*
 * Drives each camo block the way a player would, through TestGame.use on a level built by
 * levelWith, and reads the result back from the block entities. It checks that glass faces are set
 * one at a time and that both door halves write into the lower half's block entity. It also checks
 * that a non-block item changes nothing and passes the use on, and that camos survive a save and
 * reload and reach a watching client. The camos helper flattens every block entity type into one
 * list, so a single loop can cover all four blocks.
 */
package cc.belrovel.block;

import static cc.belrovel.TestGame.POS;
import static cc.belrovel.TestGame.levelWith;
import static cc.belrovel.TestGame.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.belrovel.TestGame;
import cc.belrovel.block.entity.CamoDoorBlockEntity;
import cc.belrovel.block.entity.CamoGlassBlockEntity;
import cc.belrovel.block.entity.CamoTrapdoorBlockEntity;
import cc.belrovel.block.entity.FakeBlockEntity;
import cc.belrovel.registry.ModBlocks;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CamoBlocksTest {

    static final BlockState STONE = Blocks.STONE.defaultBlockState();
    static final BlockState DIRT = Blocks.DIRT.defaultBlockState();

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot();
    }

    @Test
    void glassFacesTakeTheirOwnCamoAndTheOthersStayNull() {
        ServerLevel level = levelWith(ModBlocks.CAMO_GLASS.get());
        assertEquals(InteractionResult.SUCCESS, use(level, POS, Direction.NORTH, new BlockItem(Blocks.STONE)));
        use(level, POS, Direction.UP, new BlockItem(Blocks.DIRT));
        CamoGlassBlockEntity glass = (CamoGlassBlockEntity) level.getBlockEntity(POS);
        for (Direction dir : Direction.values()) {
            // Expected value per face: NORTH got stone, UP got dirt, and the other four were never
            // clicked, so they must still be null.
            assertEquals(dir == Direction.NORTH ? STONE : dir == Direction.UP ? DIRT : null, glass.getFaceState(dir), dir.name());
        }
    }

    @Test
    void eachDoorHalfSetsItsCamoInTheLowerHalfsBlockEntity() {
        ServerLevel level = levelWith(ModBlocks.CAMO_DOOR.get());
        CamoDoorBlockEntity door = (CamoDoorBlockEntity) level.getBlockEntity(POS);
        // The upper half must have no block entity, so the later use on POS.above() can only land
        // in the lower half's.
        assertNull(level.getBlockEntity(POS.above()));
        use(level, POS.above(), Direction.SOUTH, new BlockItem(Blocks.DIRT));
        assertEquals(DIRT, door.getTopCamo());
        assertNull(door.getBottomCamo());
        use(level, POS, Direction.SOUTH, new BlockItem(Blocks.STONE));
        assertEquals(STONE, door.getBottomCamo());
        // Setting the bottom camo must leave the top one as it was.
        assertEquals(DIRT, door.getTopCamo());
    }

    @Test
    void trapdoorAndFakeBlockTakeTheCamo() {
        ServerLevel trapdoor = levelWith(ModBlocks.CAMO_TRAPDOOR.get());
        use(trapdoor, POS, Direction.UP, new BlockItem(Blocks.STONE));
        assertEquals(STONE, ((CamoTrapdoorBlockEntity) trapdoor.getBlockEntity(POS)).getCamo());
        ServerLevel fake = levelWith(ModBlocks.FAKE_BLOCK.get());
        use(fake, POS, Direction.EAST, new BlockItem(Blocks.DIRT));
        assertEquals(DIRT, ((FakeBlockEntity) fake.getBlockEntity(POS)).getCamo());
    }

    @Test
    void aNonBlockItemLeavesTheCamoUnsetAndLetsTheUseGoOn() {
        for (Block block : all()) {
            ServerLevel level = levelWith(block);
            assertEquals(InteractionResult.TRY_WITH_EMPTY_HAND, use(level, POS, Direction.NORTH, new Item()), block.toString());
            // With nothing set, every camo in the flattened list must still be null, for all four
            // blocks.
            assertTrue(camos(level).stream().allMatch(Objects::isNull), block.toString());
        }
    }

    @Test
    void aSaveAndReloadKeepsEveryCamoAndNullStaysNull() {
        for (Block block : all()) {
            ServerLevel level = levelWith(block);
            // WEST is clicked, so glass sets only that one face. The door (used on its lower
            // half), the trapdoor and the fake block ignore the face and set their bottom or
            // single camo.
            use(level, POS, Direction.WEST, new BlockItem(Blocks.STONE));
            ServerLevel reloaded = new ServerLevel();
            reloaded.load(level.save(false));
            // Stone is first proved present, then the full lists are compared. This catches both a
            // lost camo and a null that comes back as something else.
            assertTrue(camos(reloaded).contains(STONE), block.toString());
            assertEquals(camos(level), camos(reloaded), block.toString());
        }
    }

    @Test
    void aCamoSetOnTheServerReachesTheClient() {
        ServerLevel level = levelWith(ModBlocks.CAMO_DOOR.get());
        use(level, POS, Direction.NORTH, new BlockItem(Blocks.STONE));
        ClientLevel client = new ClientLevel();
        // Watching begins after the first camo is set and before the second. This covers both a
        // camo that exists when the client starts watching and one set while it watches.
        level.getChunkSource().watch(client);
        assertEquals(STONE, ((CamoDoorBlockEntity) client.getBlockEntity(POS)).getBottomCamo());
        use(level, POS.above(), Direction.NORTH, new BlockItem(Blocks.DIRT));
        assertEquals(DIRT, ((CamoDoorBlockEntity) client.getBlockEntity(POS)).getTopCamo());
    }

    static List<Block> all() {
        return List.of(ModBlocks.CAMO_GLASS.get(), ModBlocks.CAMO_DOOR.get(), ModBlocks.CAMO_TRAPDOOR.get(), ModBlocks.FAKE_BLOCK.get());
    }

    /** Every camo of the camo block at POS: six faces, top and bottom, or one. */
    static List<BlockState> camos(Level level) {
        Object be = level.getBlockEntity(POS);
        if (be instanceof CamoGlassBlockEntity glass) {
            return Arrays.stream(Direction.values()).map(glass::getFaceState).toList();
        }
        if (be instanceof CamoDoorBlockEntity door) return Arrays.asList(door.getTopCamo(), door.getBottomCamo());
        if (be instanceof CamoTrapdoorBlockEntity trapdoor) return Arrays.asList(trapdoor.getCamo());
        // Anything not matched above is cast to FakeBlockEntity, so a missing or other block
        // entity at POS ends the test with an exception.
        return Arrays.asList(((FakeBlockEntity) be).getCamo());
    }
}
