/*
 * Renderer for vanilla zombies built on EndAbstractZombieRenderer, with EndZombie models baked for
 * the body and both armour layers. Each zombie's persistent data steers it: a zombie_model flag
 * enlarges the pose and rewrites the entity's bounding box before the superclass draws, and a
 * stealth key makes m_5523_ answer false. The other overrides only delegate.
 */
package com.solsanor.client.render.entity.render;

import com.solsanor.client.render.entity.EndZombie;
import com.solsanor.client.render.entity.model.EndAbstractZombieRenderer;
import com.solsanor.mod.IMod;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ZombieRenderer extends EndAbstractZombieRenderer<Zombie,EndZombie<Zombie>> {
    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("solsanor", "textures/entity/zombie/zombie.png");
    public ZombieRenderer(EntityRendererProvider.Context context) {
        // Supplies three fixed ModelLayers locations as the body, inner armour and outer armour
        // layers.
        this(context, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
    }

    public ZombieRenderer(EntityRendererProvider.Context pContext, ModelLayerLocation pZombieLayer, ModelLayerLocation pInnerArmor, ModelLayerLocation pOuterArmor) {
        // Each layer location is baked into its own EndZombie model, in the order body, inner
        // armour, outer armour.
        super(pContext, new EndZombie<>(pContext.m_174023_(pZombieLayer)), new EndZombie<>(pContext.m_174023_(pInnerArmor)), new EndZombie<>(pContext.m_174023_(pOuterArmor)));
    }


    @Override
    public void m_7392_(@NotNull Zombie zombie, float pEntityYaw, float pPartialTicks, @NotNull PoseStack pPoseStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(zombie, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    protected void m_7546_(Zombie pLivingEntity, @NotNull PoseStack pPoseStack, float pPartialTickTime) {
        // Zombies flagged with "zombie_model" are drawn enlarged, with a matching bounding box
        if (pLivingEntity.getPersistentData().m_128471_("zombie_model")) {
            // This one factor sets both the pose scale and the bounding box size below, so
            // changing it changes both.
            float scaleFactor = 10.0f;

            Vec3 center = pLivingEntity.m_20191_().m_82399_();
            // This rewrites the entity's own bounding box on every render call, centred
            // horizontally on the current box and standing on the feet. With scaleFactor 10, the
            // box spans ±3.125 horizontally and 20 up, so it is 6.25 wide and 20 tall.
            pLivingEntity.m_20011_(new AABB(
                    center.f_82479_ - (scaleFactor / 3.2), pLivingEntity.m_20186_(), center.f_82481_ - (scaleFactor / 3.2),
                    center.f_82479_ + (scaleFactor / 3.2), pLivingEntity.m_20186_() + (scaleFactor * 2.0f), center.f_82481_ + (scaleFactor / 3.2)
            ));

            // The scale is pushed onto the pose stack before super.m_7546_ runs, so it applies to
            // everything the superclass draws afterwards in this pass.
            pPoseStack.m_85841_(scaleFactor, scaleFactor, scaleFactor);
        }
        super.m_7546_(pLivingEntity, pPoseStack, pPartialTickTime);
    }
    @Override
    public ResourceLocation m_5478_(Zombie pEntity) {
        return super.m_5478_(pEntity);
    }

    @Override
    public boolean m_5523_(Zombie pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
        // The stealth key goes through IMod.SetKey, while zombie_model above is read as a raw
        // string. When the key is present, false is returned without asking the superclass.
        if (pLivingEntity.getPersistentData().m_128441_(IMod.SetKey("zombie_stealth"))){
            return false;
        }
        return super.m_5523_(pLivingEntity, pCamera, pCamX, pCamY, pCamZ);
    }
}
