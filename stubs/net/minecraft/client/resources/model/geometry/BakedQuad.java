// Stand-in for the game's renderer: one quad of a model, its corners, packed UVs and material.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public record BakedQuad(Vec3 position0, Vec3 position1, Vec3 position2, Vec3 position3,
                        long packedUV0, long packedUV1, long packedUV2, long packedUV3,
                        Direction direction, MaterialInfo materialInfo) {

    public record MaterialInfo(TextureAtlasSprite sprite, RenderType layer, RenderType itemRenderType,
                               int tintIndex, boolean shade, int lightEmission) {}
}
