// Stand-in for the game's renderer: the block sheets' render types.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.rendertype.RenderType;

public final class Sheets {
    private static final RenderType TRANSLUCENT = new RenderType("translucent");
    private static final RenderType CUTOUT = new RenderType("cutout");

    public static RenderType translucentBlockItemSheet() { return TRANSLUCENT; }
    public static RenderType cutoutBlockItemSheet() { return CUTOUT; }

    private Sheets() {}
}
