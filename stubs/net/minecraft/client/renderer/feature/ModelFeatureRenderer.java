// Stand-in for the game's renderer: only the crumbling overlay type that extractRenderState takes.
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
    public static final class CrumblingOverlay {}

    private ModelFeatureRenderer() {}
}
