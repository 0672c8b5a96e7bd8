// Stand-in for the game's renderer: records what is submitted to be drawn, instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.phys.Vec3;

public class SubmitNodeCollector {

    public record BlockModelSubmit(Vec3 translation, RenderType renderType, List<BlockStateModelPart> parts,
                                   int[] tintColors, int lightCoords, int overlayCoords, int materialFlags) {}

    public final List<BlockModelSubmit> blockModels = new ArrayList<>();

    public void submitBlockModel(PoseStack pose, RenderType renderType, List<BlockStateModelPart> parts,
                                 int[] tintColors, int lightCoords, int overlayCoords, int materialFlags) {
        // Only the pose's translation is kept and nothing is drawn, whereas the game's collector
        // queues the full pose for rendering.
        blockModels.add(new BlockModelSubmit(pose.translation(), renderType, List.copyOf(parts),
                tintColors, lightCoords, overlayCoords, materialFlags));
    }
}
