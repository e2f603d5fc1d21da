// Stand-in for Minecraft's Inventory: a player's 36 main slots, armor and offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }
    private NonNullList<ItemStack> listFor(int[] slot) {
        if (slot[0] < f_35974_.size()) return f_35974_;
        slot[0] -= f_35974_.size();
        if (slot[0] < f_35975_.size()) return f_35975_;
        slot[0] -= f_35975_.size();
        return f_35976_;
    }
    public ItemStack m_8020_(int slot) { int[] s = {slot}; NonNullList<ItemStack> l = listFor(s); return s[0] < l.size() ? l.get(s[0]) : ItemStack.f_41583_; }
    public void m_6836_(int slot, ItemStack stack) { int[] s = {slot}; NonNullList<ItemStack> l = listFor(s); if (s[0] < l.size()) l.set(s[0], stack); }
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41620_(count);
        if (stack.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return taken;
    }
    public boolean m_7983_() {
        for (ItemStack s : f_35974_) if (!s.m_41619_()) return false;
        for (ItemStack s : f_35975_) if (!s.m_41619_()) return false;
        for (ItemStack s : f_35976_) if (!s.m_41619_()) return false;
        return true;
    }
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    public int m_36062_() { for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i; return -1; }
    /** Adds a stack to the first free or matching slots; true when all of it fitted. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Minecraft tries the selected hotbar slot and the offhand first; this stub merges only
        // into main slots, in index order.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int move = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(move); stack.m_41774_(move);
            }
        }
        while (!stack.m_41619_()) {
            int free = m_36062_();
            // Minecraft's add returns true when any part fitted; here a partial fit gives false.
            if (free < 0) return false;
            f_35974_.set(free, stack.m_41777_()); stack.m_41764_(0);
        }
        return true;
    }
}
