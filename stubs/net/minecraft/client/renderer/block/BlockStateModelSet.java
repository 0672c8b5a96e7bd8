// Stand-in for the game's models: any block state gets a cube with one quad per face, drawn with
// its block's own sprite at its own rectangle of a 16 x 16 atlas. Stained glass is translucent.
package net.minecraft.client.renderer.block;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class BlockStateModelSet {

    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

    /**
     * Every block, air included, gets the same full cube, where the game bakes each state's own
     * model from resource files.
     */
    public BlockStateModel get(BlockState state) {
        String id = Registries.BLOCK.getKey(state.getBlock());
        TextureAtlasSprite sprite = sprites.computeIfAbsent(id, name -> {
            // The atlas cell comes from how many sprites exist before this one: the first block
            // gets (0, 0) to (1/16, 1/16), and the seventeenth starts a new row at v = 1/16.
            float u = sprites.size() % 16 / 16f, v = sprites.size() / 16 / 16f;
            return new TextureAtlasSprite(name, u, u + 1 / 16f, v, v + 1 / 16f);
        });
        int flags = id.endsWith("stained_glass") ? 1 : 0;
        RenderType layer = flags == 1 ? Sheets.translucentBlockItemSheet() : Sheets.cutoutBlockItemSheet();
        BakedQuad.MaterialInfo info = new BakedQuad.MaterialInfo(sprite, layer, layer, -1, true, 0);
        Map<Direction, List<BakedQuad>> quads = new EnumMap<>(Direction.class);
        for (Direction face : Direction.values()) {
            // Corners 0..3 run (0,0), (0,1), (1,1), (1,0) across the face and across the sprite.
            Vec3[] corners = new Vec3[4];
            long[] uvs = new long[4];
            for (int i = 0; i < 4; i++) {
                int s = i / 2, t = (i + 1) / 2 % 2;
                double f = face.stepX + face.stepY + face.stepZ > 0 ? 1 : 0;
                corners[i] = face.stepX != 0 ? new Vec3(f, s, t) : face.stepY != 0 ? new Vec3(s, f, t) : new Vec3(s, t, f);
                uvs[i] = UVPair.pack(s == 0 ? sprite.getU0() : sprite.getU1(), t == 0 ? sprite.getV0() : sprite.getV1());
            }
            quads.put(face, List.of(new BakedQuad(corners[0], corners[1], corners[2], corners[3],
                    uvs[0], uvs[1], uvs[2], uvs[3], face, info)));
        }
        return new BlockStateModel(new CubePart(quads, new Material.Baked(sprite), flags), flags);
    }

    private record CubePart(Map<Direction, List<BakedQuad>> quads, Material.Baked particleMaterial, int materialFlags)
            implements BlockStateModelPart {
        @Override public List<BakedQuad> getQuads(@Nullable Direction side) {
            return side == null ? List.of() : quads.get(side);
        }

        @Override public boolean useAmbientOcclusion() { return true; }
    }
}
