/*
 * Registers a single creative inventory tab through a deferred register in the "caldaro"
 * namespace. The tab is built inside a supplier, so its title, icon and contents only touch the
 * item and block registry objects once the tab is built. The contents callback lists entries in
 * the order they are accepted.
 */
package com.caldaro.mod;

import com.caldaro.mod.block.ModBlocks;
import com.caldaro.mod.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

// Creative inventory tab listing the mod's items and blocks.
public class ModCreativeTab {

    /**
     * This register uses the "caldaro" namespace, like the block, item and block entity
     * registers, so the tab id is caldaro:resurrect_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(
                    Registries.f_279569_,
                    "caldaro"
            );

    /**
     * The builder sets a translated title key, an icon made on demand from the ultimate core, and
     * a contents callback that ignores its parameters and lists the same five entries every time.
     */
    public static final RegistryObject<CreativeModeTab> RESURRECT_TAB =
            CREATIVE_MODE_TABS.register("resurrect_tab", () ->
                    CreativeModeTab.builder()
                            .m_257941_(Component.m_237115_("itemGroup.caldaro.resurrect_tab"))
                            .m_257737_(() -> new ItemStack(ModItems.ULTIMATE_CORE.get()))
                            .m_257501_((params, output) -> {
                                // Shards and cores
                                output.m_246326_(ModItems.RE_SHARDS.get());
                                output.m_246326_(ModItems.RETURN_CORE.get());
                                output.m_246326_(ModItems.ULTIMATE_CORE.get());

                                // Blocks
                                output.m_246326_(ModBlocks.ALTAR_BLOCK.get().m_5456_());
                                // Blocks are listed through their item form, which ModBlocks
                                // registers under the same name as each block.
                                output.m_246326_(ModBlocks.GRAVE_BLOCK.get().m_5456_());
                            })
                            .m_257652_()
            );
}
