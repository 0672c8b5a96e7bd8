// Stand-in for the game: whether a block is drawn from its model or left to its block entity renderer.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
