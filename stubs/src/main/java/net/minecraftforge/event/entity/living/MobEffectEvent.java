// Stand-in for Forge's MobEffectEvent: effects added to, expiring on or removed from a living entity.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * No Remove or Applicable subclasses here, unlike Forge's MobEffectEvent.
 */
public class MobEffectEvent extends LivingEvent {
    @Nullable protected final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity living, @Nullable MobEffectInstance effectInstance) { super(living); this.effectInstance = effectInstance; }

    @Nullable public MobEffectInstance getEffectInstance() { return effectInstance; }

    public static class Added extends MobEffectEvent {
        @Nullable private final MobEffectInstance old;
        @Nullable private final Entity source;
        public Added(LivingEntity living, @Nullable MobEffectInstance old, MobEffectInstance effect, @Nullable Entity source) { super(living, effect); this.old = old; this.source = source; }
        @Nullable public MobEffectInstance getOldEffectInstance() { return old; }
        @Nullable public Entity getEffectSource() { return source; }
    }

    public static class Expired extends MobEffectEvent { public Expired(LivingEntity living, MobEffectInstance effect) { super(living, effect); } }
}
