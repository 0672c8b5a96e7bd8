/*
 * Declares the block entity types in the camo_blocks_mod namespace, each binding an entity
 * constructor to exactly one block from ModBlocks. The suppliers call ModBlocks holders' get()
 * only when the registry event creates the types, so those blocks must already be registered by
 * then. REGISTER has to be attached to the mod event bus, or none of these holders resolve.
 */
package cc.belrovel.registry;

import cc.belrovel.block.entity.CamoDoorBlockEntity;
import cc.belrovel.block.entity.CamoGlassBlockEntity;
import cc.belrovel.block.entity.CamoTrapdoorBlockEntity;
import cc.belrovel.block.entity.FakeBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {

    /**
     * Every holder below is registered through this one register, under its namespace.
     */
    public static final DeferredRegister<BlockEntityType<?>> REGISTER =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "camo_blocks_mod");

    /**
     * The type lists only CAMO_GLASS as a valid block, so this entity type belongs to that block
     * alone; the same pattern holds for each holder below.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CamoGlassBlockEntity>> CAMO_GLASS =
            REGISTER.register("camo_glass", () ->
                    new BlockEntityType<>(CamoGlassBlockEntity::new, new Block[]{ModBlocks.CAMO_GLASS.get()}));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CamoDoorBlockEntity>> CAMO_DOOR =
            REGISTER.register("camo_door", () ->
                    new BlockEntityType<>(CamoDoorBlockEntity::new, new Block[]{ModBlocks.CAMO_DOOR.get()}));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CamoTrapdoorBlockEntity>> CAMO_TRAPDOOR =
            REGISTER.register("camo_trapdoor", () ->
                    new BlockEntityType<>(CamoTrapdoorBlockEntity::new, new Block[]{ModBlocks.CAMO_TRAPDOOR.get()}));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FakeBlockEntity>> FAKE_BLOCK =
            REGISTER.register("fake_block", () ->
                    new BlockEntityType<>(FakeBlockEntity::new, new Block[]{ModBlocks.FAKE_BLOCK.get()}));

    private ModBlockEntities() {}
}
