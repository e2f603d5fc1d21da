// Stand-in for Minecraft's AbstractZombieModel: a humanoid whose arms reach forward, higher when aggressive.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Monster;

public abstract class AbstractZombieModel<T extends Monster> extends HumanoidModel<T> {
    protected AbstractZombieModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Unlike Minecraft, no attack swing or sideways sway: only this reach and a pitch bob.
        float reach = m_7134_(entity) ? -(float) Math.PI / 1.5F : -(float) Math.PI / 2.25F;
        f_102811_.f_104203_ = reach + (float) Math.cos(ageInTicks * 0.09F) * 0.05F;
        f_102812_.f_104203_ = reach - (float) Math.cos(ageInTicks * 0.09F) * 0.05F;
    }

    /** isAggressive */
    public abstract boolean m_7134_(T entity);
}
