// Stand-in for Minecraft's BowItem.
package net.minecraft.world.item;

/**
 * Only the use duration matches Minecraft; this bow never draws or shoots.
 */
public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }
    @Override public int m_8105_(ItemStack stack) { return 72000; }
}
