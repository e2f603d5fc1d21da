package com.solsanor.mixin;

import com.solsanor.proxy.connector.MethodUpdata;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Zombie.class)
public abstract class EndofZombie implements MethodUpdata, RangedAttackMob {
    /**
     * Null until setIsSunSensitive is called; the sun-sensitivity injection returns what is stored
     * here, once something is.
     */
    private Boolean issun;
    @Inject(
            method = "isSunSensitive",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    private void modifyIsSunSensitive(CallbackInfoReturnable<Boolean> cir) {
            // Cancels at HEAD, so the vanilla check never runs and the stored flag decides the
            // result; a flag that was never set leaves the vanilla check in place.
            if (this.issun != null) cir.setReturnValue(this.issun);
    }

    @Inject(
            method = "convertsInWater",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    protected void convertsInWater(CallbackInfoReturnable<Boolean> cir) {
        // Always false, so these zombies never begin the in-water conversion.
        cir.setReturnValue(false);
    }

    @Override
    public void setIsSunSensitive(Boolean value) {
        issun = value;
    }

    @Override
    public Boolean getIsSunSensitive() {
        return issun;
    }

    /**
     * Ranged attack: fires an arrow built from the m_21205_ stack at the target.
     */
    @Override
    public void m_6504_(LivingEntity target, float power) {
        // The double cast is needed because this mixin class is not statically a Zombie.
        Zombie zombie = (Zombie) (Object) this;
        ItemStack bow = zombie.m_21205_();
        AbstractArrow arrow = ProjectileUtil.m_37300_(zombie, bow, power);
        double dx = target.m_20185_() - zombie.m_20185_();
        // Vertical offset is measured from the arrow's spawn height, not from the zombie.
        double dy = target.m_20227_(0.5) - arrow.m_20186_();
        double dz = target.m_20189_() - zombie.m_20189_();
        double distance = Math.sqrt((dx *dx ) + (dz*dz));
        // Aims 0.2 blocks higher per block of horizontal distance to offset the drop, e.g. 10
        // blocks away aims 2 blocks higher.
        arrow.m_6686_(dx, dy + distance * 0.2, dz, 1.6F, 1.0F);
        zombie.m_9236_().m_7967_(arrow);
    }
}
