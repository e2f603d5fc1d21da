// Stand-in for Minecraft's TridentItem.
package net.minecraft.world.item;

/**
 * Minecraft's trident adds 8 attack damage in hand and is thrown on release; this has neither.
 */
public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties); }
    @Override public int m_8105_(ItemStack stack) { return 72000; }
}
