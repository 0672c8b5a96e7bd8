/*
 * Registers the four blocks in the camo_blocks_mod namespace. Each block is built by its own
 * class's constructor from a full copy of a vanilla block's properties. The DeferredBlock holders
 * are what ModItems and ModBlockEntities reference, so those registers rely on these names.
 */
package cc.belrovel.registry;

import cc.belrovel.block.CamoDoorBlock;
import cc.belrovel.block.CamoGlassBlock;
import cc.belrovel.block.CamoTrapdoorBlock;
import cc.belrovel.block.FakeBlock;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {

    public static final DeferredRegister.Blocks REGISTER =
            DeferredRegister.createBlocks("camo_blocks_mod");

    /**
     * ofFullCopy takes over all of glass's behaviour properties, such as its hardness and sound.
     */
    public static final DeferredBlock<CamoGlassBlock> CAMO_GLASS =
            REGISTER.registerBlock("camo_glass", CamoGlassBlock::new,
                    () -> BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS));

    /**
     * The door copies oak door properties, so it behaves as an oak door apart from what
     * CamoDoorBlock overrides.
     */
    public static final DeferredBlock<CamoDoorBlock> CAMO_DOOR =
            REGISTER.registerBlock("camo_door", CamoDoorBlock::new,
                    () -> BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR));

    public static final DeferredBlock<CamoTrapdoorBlock> CAMO_TRAPDOOR =
            REGISTER.registerBlock("camo_trapdoor", CamoTrapdoorBlock::new,
                    () -> BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR));

    /**
     * The fake block also copies glass, matching the glass its renderer draws when no camo is
     * stored.
     */
    public static final DeferredBlock<FakeBlock> FAKE_BLOCK =
            REGISTER.registerBlock("fake_block", FakeBlock::new,
                    () -> BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS));

    private ModBlocks() {}
}
