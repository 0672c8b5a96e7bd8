package cc.belrovel;

import cc.belrovel.registry.ModBlockEntities;
import cc.belrovel.registry.ModBlocks;
import cc.belrovel.registry.ModItemGroups;
import cc.belrovel.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Mod entry point. Hands each deferred register to the mod bus, which registers their entries
 * when the loader posts the registration events.
 */
@Mod("camo_blocks_mod")
public class CamoBlocksMod {

    public CamoBlocksMod(IEventBus modBus) {
        ModBlocks.REGISTER.register(modBus);
        ModItems.REGISTER.register(modBus);
        ModBlockEntities.REGISTER.register(modBus);
        ModItemGroups.REGISTER.register(modBus);
    }
}
