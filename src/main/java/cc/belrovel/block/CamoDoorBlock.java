package cc.belrovel.block;

import cc.belrovel.block.entity.CamoDoorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Camo door. Both halves' camos live in the lower half's block entity, which
 * CamoDoorBlockEntityRenderer draws along with the upper half above it.
 */
public class CamoDoorBlock extends DoorBlock implements EntityBlock {

    public CamoDoorBlock(Properties properties) {
        super(properties);
    }

    /**
     * The upper half has no block entity.
     */
    @Override
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return state.getValue(HALF) == DoubleBlockHalf.LOWER ? new CamoDoorBlockEntity(pos, state) : null;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    /**
     * The clicked half takes the held block's default state: the top camo for the upper half, the
     * bottom camo for the lower. Any other item goes on to the empty-hand use, which opens the door.
     */
    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(stack.getItem() instanceof BlockItem item)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        boolean upper = state.getValue(HALF) == DoubleBlockHalf.UPPER;
        if (level.getBlockEntity(upper ? pos.below() : pos) instanceof CamoDoorBlockEntity be) {
            if (upper) be.setTopCamo(item.getBlock().defaultBlockState());
            else be.setBottomCamo(item.getBlock().defaultBlockState());
        }
        return InteractionResult.SUCCESS;
    }
}
