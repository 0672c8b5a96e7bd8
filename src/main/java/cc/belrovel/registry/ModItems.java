/*
 * Creates a plain BlockItem for each of the four blocks so they can be held and placed. Each item
 * is registered under the same name as its block.
 */
package cc.belrovel.registry;

import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    public static final DeferredRegister.Items REGISTER =
            DeferredRegister.createItems("camo_blocks_mod");

    /**
     * Passing the DeferredBlock holder lets the item look up its block only at registration time.
     */
    public static final DeferredItem<BlockItem> CAMO_GLASS =
            REGISTER.registerSimpleBlockItem(ModBlocks.CAMO_GLASS);

    public static final DeferredItem<BlockItem> CAMO_DOOR =
            REGISTER.registerSimpleBlockItem(ModBlocks.CAMO_DOOR);

    public static final DeferredItem<BlockItem> CAMO_TRAPDOOR =
            REGISTER.registerSimpleBlockItem(ModBlocks.CAMO_TRAPDOOR);

    public static final DeferredItem<BlockItem> FAKE_BLOCK =
            REGISTER.registerSimpleBlockItem(ModBlocks.FAKE_BLOCK);

    private ModItems() {}
}
