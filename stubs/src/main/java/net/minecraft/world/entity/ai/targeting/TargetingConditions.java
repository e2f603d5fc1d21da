// Stand-in for Minecraft's TargetingConditions: range, selector, line of sight and combat checks for target searches.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true, testInvisible = true;
    @Nullable private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.isCombat = combat; }
    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }
    public static TargetingConditions m_148353_() { return new TargetingConditions(false); }
    public TargetingConditions m_26883_(double range) { this.range = range; return this; }
    public TargetingConditions m_148355_() { this.checkLineOfSight = false; return this; }
    public TargetingConditions m_26893_() { this.testInvisible = false; return this; }
    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) { this.selector = selector; return this; }

    public boolean m_26885_(@Nullable LivingEntity from, LivingEntity target) {
        if (from == target || !target.m_6084_()) return false;
        if (target instanceof Player p && p.m_5833_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (from == null) return !isCombat || !(target instanceof Player p && p.m_7500_());
        if (isCombat && (!from.m_6779_(target) || from.m_7307_(target))) return false;
        // Range is used as set; Minecraft scales it by the target's visibility when invisibility
        // testing is on and never lets it drop below 2 blocks, so the testInvisible flag has no
        // effect here.
        if (range > 0.0) {
            double d = from.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            if (d > range * range) return false;
        }
        if (checkLineOfSight && from instanceof Mob mob && !mob.m_21574_().m_148306_(target)) return false;
        return true;
    }
}
