// Stand-in for Minecraft's SwordItem: a sword with its attack damage.
package net.minecraft.world.item;

/**
 * Only the hand modifiers match Minecraft; this sword loses no durability on hits and mines
 * cobwebs no faster.
 */
public class SwordItem extends Item {
    private final float damage;
    public SwordItem(float damage, Properties properties) { super(properties); this.damage = damage; }
    /** In the main hand: attack damage (the base 1 plus this) and attack speed 1.6. */
    @Override public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        if (slot != net.minecraft.world.entity.EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return com.google.common.collect.ImmutableMultimap.of(
                net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"), "Weapon modifier", damage - 1, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION),
                net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3"), "Weapon modifier", -2.4, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
    }
}
