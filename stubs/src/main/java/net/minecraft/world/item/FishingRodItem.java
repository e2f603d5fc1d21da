// Stand-in for Minecraft's FishingRodItem.
package net.minecraft.world.item;

/**
 * Unlike Minecraft's rod, this one casts no hook when used.
 */
public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) { super(properties); }
    @Override public int m_8105_(ItemStack stack) { return 0; }
}
