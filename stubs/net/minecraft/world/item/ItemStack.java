// Stand-in for the game: a stack of one item.
package net.minecraft.world.item;

public record ItemStack(Item getItem) {}
