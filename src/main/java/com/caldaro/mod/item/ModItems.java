package com.caldaro.mod.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Entries get registry ids under the "caldaro" namespace, for example
     * caldaro:return_core. Renaming either part changes the id that saved items refer to.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "caldaro");

    // 复活核心 — 可捕获/复活生物
    public static final RegistryObject<Item> RETURN_CORE =
            ITEMS.register("return_core", CaldaRoItem::new);

    // Re碎片
    public static final RegistryObject<Item> RE_SHARDS =
            ITEMS.register("re_shards", ReShardsItem::new);

    // 终极核心 — 存储多只生物，最多9只
    public static final RegistryObject<Item> ULTIMATE_CORE =
            ITEMS.register("ultimate_core", UltimateCoreItem::new);
}
