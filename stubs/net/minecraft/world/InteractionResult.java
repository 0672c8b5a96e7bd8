// Stand-in for the game: how a use ended; TRY_WITH_EMPTY_HAND lets the game go on to the empty-hand use.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, TRY_WITH_EMPTY_HAND }
