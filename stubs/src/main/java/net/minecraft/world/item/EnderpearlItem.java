// Stand-in for Minecraft's EnderpearlItem.
package net.minecraft.world.item;

/**
 * Unlike Minecraft's, using this pearl throws nothing and sets no cooldown.
 */
public class EnderpearlItem extends Item {
    public EnderpearlItem(Properties properties) { super(properties); }
    @Override public int m_8105_(ItemStack stack) { return 0; }
}
