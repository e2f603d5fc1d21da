// Stand-in for Minecraft's SplashPotionItem.
package net.minecraft.world.item;

/**
 * Using it throws no potion, unlike Minecraft's splash potion.
 */
public class SplashPotionItem extends Item {
    public SplashPotionItem(Properties properties) { super(properties); }
    @Override public int m_8105_(ItemStack stack) { return 0; }
}
