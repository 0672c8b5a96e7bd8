package cc.belrovel.item;

import cc.belrovel.block.entity.GhostBlockEntity;
import cc.belrovel.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Item de "ghost tool". Ao acertar um bloco, substitui pelo Ghost Block que
 * armazena o estado original.
 */
public class GhosterItem extends Item {

    public GhosterItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState existing = level.getBlockState(pos);

        // A ghost never wraps another ghost, so a stored original state cannot be overwritten by a
        // ghost state.
        if (existing.isAir() || existing.is((Block) ModBlocks.GHOST_BLOCK.get())) {
            return InteractionResult.PASS;
        }
        // Blocos inquebráveis (hardness negativa) são recusados.
        if (existing.getDestroySpeed(level, pos) < 0.0F) {
            return InteractionResult.FAIL;
        }

        // Only the server changes the world. The client still returns success, so the use
        // registers on both sides.
        if (!level.isClientSide()) {
            // flags 3: notifica vizinhos e clientes — substituição, não drop.
            level.setBlock(pos, ModBlocks.GHOST_BLOCK.get().defaultBlockState(), 3);
            // The original state can only be stored after setBlock, because the block entity
            // exists once the ghost block is placed. If none is found, the ghost keeps a null
            // state and renders nothing.
            if (level.getBlockEntity(pos) instanceof GhostBlockEntity be) {
                be.setOriginalState(existing);
            }
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
