// Stand-in for the game: the vanilla blocks that the mod and its tests name, under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    /**
     * Every block here gets bare Properties.of(), unlike the game, which gives air, stone, glass
     * and the others their own settings.
     */
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    public static final Block GLASS = register("glass", new Block(Properties.of()));
    public static final Block RED_STAINED_GLASS = register("red_stained_glass", new Block(Properties.of()));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of()));
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(Properties.of()));

    private static <B extends Block> B register(String name, B block) {
        return Registries.BLOCK.register("minecraft:" + name, block);
    }

    private Blocks() {}
}
