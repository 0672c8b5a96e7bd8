// Stand-in for the game's renderer: a named render type.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {}
