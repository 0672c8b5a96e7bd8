// Stand-in for the game's renderer: a block state's model, here of one part.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

import net.minecraft.util.RandomSource;

public record BlockStateModel(BlockStateModelPart part, int materialFlags) {
    public void collectParts(RandomSource random, List<BlockStateModelPart> out) { out.add(part); }
}
