// Stand-in for the host class net.minecraft.world.item.Items: air and the vanilla items the altar scores.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    /**
     * Air is a plain Item, not Minecraft's AirItem.
     */
    public static final Item f_41852_ = register("air");
    public static final Item f_42583_ = register("rotten_flesh");
    public static final Item f_42675_ = register("poisonous_potato");
    public static final Item f_42591_ = register("spider_eye");
    public static final Item f_42329_ = register("dirt");
    public static final Item f_41832_ = register("cobblestone");
    public static final Item f_41830_ = register("sand");
    public static final Item f_42594_ = register("bone");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42406_ = register("bread");
    public static final Item f_42580_ = register("cooked_beef");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42436_ = register("golden_apple");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_42437_ = register("enchanted_golden_apple");
    public static final Item f_42686_ = register("nether_star");

    private static Item register(String id) {
        // Default properties only, so bread, beef and golden apples carry no food data, unlike
        // Minecraft.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
