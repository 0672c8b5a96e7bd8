// Stand-in for the game: an item.
package net.minecraft.world.item;

public class Item {}
