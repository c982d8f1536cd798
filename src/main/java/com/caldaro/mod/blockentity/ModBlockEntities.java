package com.caldaro.mod.blockentity;

import com.caldaro.mod.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Central registry for all custom BlockEntityTypes.
// Both Altar and Grave are registered here so their block entities are
// created correctly when the corresponding blocks are placed in the world.
public class ModBlockEntities {

    /**
     * The "caldaro" namespace gives ids caldaro:altar_be and caldaro:grave_be. Each
     * supplier calls get() on its block, so the blocks must already be registered when these types
     * are built.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "caldaro");

    // Altar

    // The AltarBlockEntity holds the sacrifice inventory.
    public static final RegistryObject<BlockEntityType<AltarBlockEntity>> ALTAR_BE =
            BLOCK_ENTITIES.register("altar_be",
                    () -> BlockEntityType.Builder
                            .m_155273_(AltarBlockEntity::new, ModBlocks.ALTAR_BLOCK.get())
                            .m_58966_(null));

    // Grave

    // The GraveBlockEntity holds the stored core and the offerings.
    public static final RegistryObject<BlockEntityType<GraveBlockEntity>> GRAVE_BE =
            BLOCK_ENTITIES.register("grave_be",
                    () -> BlockEntityType.Builder
                            .m_155273_(GraveBlockEntity::new, ModBlocks.GRAVE_BLOCK.get())
                            .m_58966_(null));
}
