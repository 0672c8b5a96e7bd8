// Stand-in for the game's renderer: a part of a block model, with its quads per face.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public interface BlockStateModelPart {
    List<BakedQuad> getQuads(@Nullable Direction side);
    boolean useAmbientOcclusion();
    Material.Baked particleMaterial();
    int materialFlags();
}
