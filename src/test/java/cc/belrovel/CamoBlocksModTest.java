/*
 * Boots the mod once for the class and checks what registration produced. Each of the four ids
 * must name a block, a block item wrapping that same block, and a block entity type. The mod's
 * creative tab must show its title, the camo glass icon and the four items in IDS order.
 */
package cc.belrovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import cc.belrovel.registry.ModItems;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CamoBlocksModTest {

    static final List<String> IDS = List.of("camo_blocks_mod:camo_glass", "camo_blocks_mod:camo_door",
            "camo_blocks_mod:camo_trapdoor", "camo_blocks_mod:fake_block");

    @BeforeAll
    static void boot() throws Exception {
        TestGame.boot();
    }

    @Test
    void bootRegistersEachBlockWithItsItemAndBlockEntityType() {
        for (String id : IDS) {
            // assertSame, not assertEquals: the item must wrap the very block instance registered
            // under the same id.
            assertSame(Registries.BLOCK.get(id), ((BlockItem) Registries.ITEM.get(id)).getBlock(), id);
            assertNotNull(Registries.BLOCK_ENTITY_TYPE.get(id), id);
        }
    }

    @Test
    void tabShowsItsTitleTheGlassIconAndTheFourItemsInOrder() {
        CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.get("camo_blocks_mod:camo_blocks");
        assertEquals("Camo Blocks", tab.getDisplayName().getString());
        assertSame(ModItems.CAMO_GLASS.get(), tab.getIconItem().getItem());
        assertEquals(IDS, tab.getDisplayItems().stream().map(stack -> Registries.ITEM.getKey(stack.getItem())).toList());
    }
}
