/*
 * Registers one creative tab that shows the four block items in a fixed order, with the camo glass
 * item as its icon. The icon and contents are given as lambdas, so item holders are read only when
 * the tab is built or displayed, after the items exist.
 */
package cc.belrovel.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItemGroups {

    public static final DeferredRegister<CreativeModeTab> REGISTER =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "camo_blocks_mod");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CAMO_BLOCKS =
            REGISTER.register("camo_blocks", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.camo_blocks_mod.camo_blocks"))
                    .icon(() -> new ItemStack(ModItems.CAMO_GLASS.get()))
                    .displayItems((params, output) -> {
                        // The order of the accept calls is the order of the items in the tab.
                        output.accept(ModItems.CAMO_GLASS.get());
                        output.accept(ModItems.CAMO_DOOR.get());
                        output.accept(ModItems.CAMO_TRAPDOOR.get());
                        output.accept(ModItems.FAKE_BLOCK.get());
                    })
                    .build());

    private ModItemGroups() {}
}
