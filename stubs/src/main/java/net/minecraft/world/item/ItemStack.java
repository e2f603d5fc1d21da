// Stand-in for Minecraft's ItemStack: an item, a count, damage and an NBT tag.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public static ItemStack m_41712_(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
        ItemStack s = new ItemStack(item, tag.m_128445_("Count"));
        if (tag.m_128425_("tag", 10)) s.tag = tag.m_128469_("tag").m_6426_();
        return s;
    }
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int c) { count = c; }
    public void m_41769_(int by) { count += by; }
    public void m_41774_(int by) { count -= by; }
    public ItemStack m_41620_(int n) { int k = Math.min(n, count); ItemStack s = m_41777_(); s.m_41764_(k); m_41774_(k); return s; }
    /**
     * Minecraft's copy also carries the pop animation time and Forge capability data; here only
     * the item, count and tag are copied.
     */
    public ItemStack m_41777_() { if (m_41619_()) return f_41583_; ItemStack s = new ItemStack(item, count); if (tag != null) s.tag = tag.m_6426_(); return s; }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(@Nullable CompoundTag t) { tag = t; }
    /**
     * Minecraft parses the Name as a JSON text component and drops it when parsing fails; here the
     * raw string is shown as literal text.
     */
    public Component m_41611_() { return tag != null && tag.m_128469_("display").m_128425_("Name", 8) ? Component.m_237113_(tag.m_128469_("display").m_128461_("Name")) : m_41720_().m_7626_(this); }
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return m_41656_(a, b) && java.util.Objects.equals(a.tag, b.tag); }
    /** The attribute modifiers this stack gives in a slot (from its item). */
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_41638_(net.minecraft.world.entity.EquipmentSlot slot) { return m_41619_() ? com.google.common.collect.ImmutableMultimap.of() : m_41720_().m_7167_(slot); }
    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
