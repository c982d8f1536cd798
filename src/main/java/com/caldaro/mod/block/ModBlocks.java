package com.caldaro.mod.block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Central registry for all mod blocks and their automatically-linked block items.
public class ModBlocks {

    /**
     * Block items use their own ITEMS register in the same namespace, so the names given here must
     * not be reused by any other item register under "caldaro".
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "caldaro");

    public static final DeferredRegister<Item> BLOCK_ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "caldaro");

    // ── Block instances ──────────────────────────────────────────────────

    // Altar: high blast resistance, requires the correct tool.
    public static final RegistryObject<Block> ALTAR_BLOCK = registerBlock(
            "altar_block",
            () -> new AltarBlock(BlockBehaviour.Properties
                    .m_284310_()
                    .m_284180_(MapColor.f_283821_)
                    .m_60913_(5.0f, 1200.0f)
                    .m_60918_(SoundType.f_154677_)
                    .m_60999_()
                    .m_60955_())
    );

    // Grave: moderate hardness, requires the correct tool.
    public static final RegistryObject<Block> GRAVE_BLOCK = registerBlock(
            "grave_block",
            () -> new GraveBlock(BlockBehaviour.Properties
                    .m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.5f, 6.0f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()
                    .m_60955_())
    );

    // ── Helper ───────────────────────────────────────────────────────────

    // Registers a block and its matching {@link BlockItem} in one call.
    // Both the block and item share the same registry name.
    private static <T extends Block> RegistryObject<T> registerBlock(
            String name,
            Supplier<T> supplier) {

        // block.get() sits inside the item supplier, so it runs only when the item is built, and
        // the block must be registered by then.
        RegistryObject<T> block = BLOCKS.register(name, supplier);
        BLOCK_ITEMS.register(name,
                () -> new BlockItem(block.get(), new Item.Properties()));
        // Only the block entry is returned; the item entry is reachable only through BLOCK_ITEMS.
        return block;
    }
}
