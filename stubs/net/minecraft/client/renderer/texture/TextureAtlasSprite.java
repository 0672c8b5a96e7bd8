// Stand-in for the game's renderer: a named sprite and its rectangle in the atlas.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(String name, float getU0, float getU1, float getV0, float getV1) {}
