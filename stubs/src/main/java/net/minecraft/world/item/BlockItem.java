// Stand-in for the host class net.minecraft.world.item.BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        // Minecraft fills this map at item registration instead.
        BY_BLOCK.put(block, this);
    }

    @Override protected String getDescriptionId() { return ForgeRegistries.BLOCKS.getKey(block).toLanguageKey("block"); }
}
