// Example run on the stand-in game: boots the mod, uses blocks on its camo blocks, reloads the
// level, sends it to a client and draws the camo blocks through their renderers.
package example;

import cc.belrovel.block.entity.CamoDoorBlockEntity;
import cc.belrovel.block.entity.CamoGlassBlockEntity;
import cc.belrovel.block.entity.CamoTrapdoorBlockEntity;
import cc.belrovel.block.entity.FakeBlockEntity;
import cc.belrovel.registry.ModBlocks;
import cc.belrovel.registry.ModItemGroups;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public final class CamoBlocksExample {

    static final BlockPos GLASS = new BlockPos(0, 64, 0), DOOR = new BlockPos(2, 64, 0),
            TRAPDOOR = new BlockPos(4, 64, 0), FAKE = new BlockPos(6, 64, 0);

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        printIds("blocks", Registries.BLOCK);
        printIds("items", Registries.ITEM);
        printIds("block entity types", Registries.BLOCK_ENTITY_TYPE);
        printIds("creative tabs", Registries.CREATIVE_MODE_TAB);
        CreativeModeTab tab = ModItemGroups.CAMO_BLOCKS.get();
        System.out.println("tab \"" + tab.getDisplayName().getString() + "\", icon " + Registries.ITEM.getKey(tab.getIconItem().getItem()));
        tab.getDisplayItems().forEach(stack -> System.out.println("  " + Registries.ITEM.getKey(stack.getItem())));

        ServerLevel level = new ServerLevel();
        level.setBlock(GLASS, ModBlocks.CAMO_GLASS.get().defaultBlockState(), 3);
        level.setBlock(DOOR, ModBlocks.CAMO_DOOR.get().defaultBlockState(), 3);
        level.setBlock(DOOR.above(), ModBlocks.CAMO_DOOR.get().defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        level.setBlock(TRAPDOOR, ModBlocks.CAMO_TRAPDOOR.get().defaultBlockState(), 3);
        level.setBlock(FAKE, ModBlocks.FAKE_BLOCK.get().defaultBlockState(), 3);
        ClientLevel client = new ClientLevel();
        level.getChunkSource().watch(client);

        use(level, GLASS, Direction.NORTH, Blocks.STONE);
        use(level, GLASS, Direction.UP, Blocks.RED_STAINED_GLASS);
        use(level, DOOR, Direction.SOUTH, Blocks.STONE);
        use(level, DOOR.above(), Direction.SOUTH, Blocks.DIRT);
        use(level, TRAPDOOR, Direction.UP, Blocks.DIRT);
        use(level, FAKE, Direction.UP, Blocks.STONE);

        ServerLevel reloaded = new ServerLevel();
        reloaded.load(level.save(false));
        print("reloaded", reloaded);
        print("client", client);

        for (BlockPos pos : List.of(GLASS, DOOR, TRAPDOOR, FAKE)) {
            SubmitNodeCollector collector = new SubmitNodeCollector();
            Minecraft.getInstance().getBlockEntityRenderDispatcher().submit(client.getBlockEntity(pos), 0f, new Vec3(0, 70, -5), collector);
            System.out.println("draw " + client.getBlockState(pos).getBlock().getClass().getSimpleName());
            for (SubmitNodeCollector.BlockModelSubmit submit : collector.blockModels) {
                StringBuilder line = new StringBuilder("  " + submit.renderType().name() + " at " + submit.translation() + ":");
                for (BlockStateModelPart part : submit.parts()) {
                    for (Direction face : Direction.values()) {
                        for (BakedQuad quad : part.getQuads(face)) {
                            line.append(' ').append(face.getSerializedName()).append('=').append(quad.materialInfo().sprite().name());
                        }
                    }
                }
                System.out.println(line);
                if (pos != GLASS && pos != FAKE) {
                    BakedQuad quad = submit.parts().get(0).getQuads(Direction.NORTH).get(0);
                    System.out.printf("    uv0 (%s, %s), uv2 (%s, %s) in %s%n",
                            UVPair.unpackU(quad.packedUV0()), UVPair.unpackV(quad.packedUV0()),
                            UVPair.unpackU(quad.packedUV2()), UVPair.unpackV(quad.packedUV2()), quad.materialInfo().sprite());
                }
            }
        }
    }

    static void printIds(String name, Registry<?> registry) {
        System.out.println(name + ": " + registry.keySet().stream().filter(id -> id.startsWith("camo_blocks_mod:")).toList());
    }

    /** A player holding the block's item uses it on the given face, as the game does. */
    static void use(Level level, BlockPos pos, Direction face, Block held) {
        Player player = new Player();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new BlockItem(held)));
        level.getBlockState(pos).useItemOn(player.getItemInHand(InteractionHand.MAIN_HAND), level, player,
                InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
    }

    static void print(String name, Level level) {
        CamoGlassBlockEntity glass = (CamoGlassBlockEntity) level.getBlockEntity(GLASS);
        CamoDoorBlockEntity door = (CamoDoorBlockEntity) level.getBlockEntity(DOOR);
        System.out.println(name + ": glass north " + glass.getFaceState(Direction.NORTH) + ", up " + glass.getFaceState(Direction.UP)
                + ", south " + glass.getFaceState(Direction.SOUTH));
        System.out.println(name + ": door bottom " + door.getBottomCamo() + ", top " + door.getTopCamo()
                + "; trapdoor " + ((CamoTrapdoorBlockEntity) level.getBlockEntity(TRAPDOOR)).getCamo()
                + "; fake block " + ((FakeBlockEntity) level.getBlockEntity(FAKE)).getCamo());
    }

    private CamoBlocksExample() {}
}
