/*
 * Stands in for any chosen block. It draws nothing itself, and each placed FakeBlock keeps its
 * camo in a FakeBlockEntity. Using a block item on any face stores that block's default state,
 * which the renderer then draws as a whole model. Before any camo is set the renderer draws glass,
 * as the tests check.
 */
package cc.belrovel.block;

import cc.belrovel.block.entity.FakeBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Fake block. FakeBlockEntityRenderer draws its camo's whole model in its place.
 */
public class FakeBlock extends Block implements EntityBlock {

    public FakeBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FakeBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    /**
     * A held block's default state becomes the camo. Any other item goes on to the empty-hand use.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(stack.getItem() instanceof BlockItem item)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // Which face was hit does not matter here, unlike camo glass. A missing or foreign block
        // entity skips the set, but the use still reports SUCCESS.
        if (level.getBlockEntity(pos) instanceof FakeBlockEntity be) {
            be.setCamo(item.getBlock().defaultBlockState());
        }
        return InteractionResult.SUCCESS;
    }
}
