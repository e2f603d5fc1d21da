// Stand-in for Minecraft's ShieldItem.
package net.minecraft.world.item;

/**
 * Minecraft's shield also starts blocking when used; this one only has the duration.
 */
public class ShieldItem extends Item {
    public ShieldItem(Properties properties) { super(properties); }
    @Override public int m_8105_(ItemStack stack) { return 72000; }
}
