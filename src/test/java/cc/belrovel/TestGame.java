package cc.belrovel;

import cc.belrovel.registry.ModBlocks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** The mod booted as a client by the stand-in loader, and what the game does with it. */
public final class TestGame {

    public static final BlockPos POS = new BlockPos(3, 64, -2);

    public static void boot() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    /** A level holding the block at POS; a camo door gets both halves. */
    public static ServerLevel levelWith(Block block) {
        ServerLevel level = new ServerLevel();
        level.setBlock(POS, block.defaultBlockState(), 3);
        if (block == ModBlocks.CAMO_DOOR.get()) {
            level.setBlock(POS.above(), block.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        }
        return level;
    }

    /** A player holding the item uses it on a face of the block at pos. */
    public static InteractionResult use(Level level, BlockPos pos, Direction face, Item held) {
        Player player = new Player();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        return level.getBlockState(pos).useItemOn(player.getItemInHand(InteractionHand.MAIN_HAND), level, player,
                InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
    }

    /** One frame's draw of the block entity through the renderer registered for its type. */
    public static List<SubmitNodeCollector.BlockModelSubmit> draw(BlockEntity be) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        Minecraft.getInstance().getBlockEntityRenderDispatcher().submit(be, 0f, new Vec3(0, 70, 0), collector);
        return collector.blockModels;
    }

    private TestGame() {}
}
