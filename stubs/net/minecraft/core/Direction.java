// Stand-in for the game: the six faces of a block, with their unit steps.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX; this.stepY = stepY; this.stepZ = stepZ;
    }

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
