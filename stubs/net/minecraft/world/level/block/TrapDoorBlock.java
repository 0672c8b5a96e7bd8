// Stand-in for the game: a plain trapdoor base; opening and closing are not rebuilt.
package net.minecraft.world.level.block;

public class TrapDoorBlock extends Block {
    public TrapDoorBlock(Properties properties) { super(properties); }
}
