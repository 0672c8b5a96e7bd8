/*
 * Runs on the client only and, when the renderer registration event fires, attaches a renderer to
 * each of the four camo block entity types. Each registration pairs a type from ModBlockEntities
 * with a renderer constructor reference. The game calls that reference with a renderer context to
 * build the renderer for that type.
 */
package cc.belrovel.client;

import cc.belrovel.client.render.CamoDoorBlockEntityRenderer;
import cc.belrovel.client.render.CamoGlassBlockEntityRenderer;
import cc.belrovel.client.render.CamoTrapdoorBlockEntityRenderer;
import cc.belrovel.client.render.FakeBlockEntityRenderer;
import cc.belrovel.registry.ModBlockEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-side event handler.
 * Registers all BlockEntityRenderers via RegisterRenderers.
 */
@EventBusSubscriber(modid = "camo_blocks_mod", value = Dist.CLIENT)
public class CamoBlocksModClient {

    /**
     * The four registrations are independent of each other, so their order does not matter.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(
                ModBlockEntities.CAMO_GLASS.get(),
                CamoGlassBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(
                ModBlockEntities.CAMO_DOOR.get(),
                CamoDoorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(
                ModBlockEntities.CAMO_TRAPDOOR.get(),
                CamoTrapdoorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(
                ModBlockEntities.FAKE_BLOCK.get(),
                FakeBlockEntityRenderer::new);
    }
}
