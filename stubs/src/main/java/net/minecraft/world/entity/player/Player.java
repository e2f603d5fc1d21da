// Stand-in for Minecraft's Player: inventory, abilities, game mode flags, sleeping problem codes, messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    /** Messages this player received (system chat), in order. */
    public final List<Component> receivedMessages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }
    public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_); }
    /**
     * Empty here; Minecraft's player registers synced data such as score, skin parts and shoulder
     * parrots.
     */
    @Override protected void m_8097_() { }

    public Inventory m_150109_() { return inventory; }
    /** experienceProgress: the part of the level's bar filled, 0 to 1 */
    public float f_36080_;
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    /** getFoodData */
    public net.minecraft.world.food.FoodData m_36324_() { return foodData; }
    public abstract boolean m_5833_();
    public abstract boolean m_7500_();
    /** isInvulnerableTo: a creative player is, but to the void. */
    @Override public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) {
        // In Minecraft creative protection comes from the invulnerable ability checked in hurt and
        // lets every bypass type through, and gamerules can switch off drowning, fall, fire and
        // freeze damage; none of that applies here.
        return super.m_6673_(source) || m_7500_() && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_);
    }
    public boolean m_7578_() { return false; }
    public String m_6302_() { return name; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }
    @Override public void m_213846_(Component message) { receivedMessages.add(message); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW(Component.m_237115_("block.minecraft.bed.no_sleep")), TOO_FAR_AWAY(Component.m_237115_("block.minecraft.bed.too_far_away")),
        OBSTRUCTED(Component.m_237115_("block.minecraft.bed.obstructed")), OTHER_PROBLEM, NOT_SAFE(Component.m_237115_("block.minecraft.bed.not_safe"));
        private final Component message;
        BedSleepingProblem() { this.message = null; }
        BedSleepingProblem(Component message) { this.message = message; }
    }
}
