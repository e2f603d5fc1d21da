package com.solsanor.client.render.entity;

import com.solsanor.world.register.entity.ThrownTNTEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Draws thrown TNT as a TNT block, as primed TNT is drawn: it swells over its last 10 fuse ticks
 * and flashes white every 5 ticks.
 */
public class ThrownTNTRenderer extends EntityRenderer<ThrownTNTEntity> {
    private static final ResourceLocation TNT_LOCATION = new ResourceLocation("textures/block/tnt_side.png");

    public ThrownTNTRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(ThrownTNTEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.5F, 0.0F);
        int fuse = entity.m_32100_();
        if (fuse - partialTicks + 1.0F < 10.0F) {
            float swell = 1.0F - (fuse - partialTicks + 1.0F) / 10.0F;
            swell = Mth.m_14036_(swell, 0.0F, 1.0F);
            swell *= swell;
            swell *= swell;
            float scale = 1.0F + swell * 0.3F;
            poseStack.m_85841_(scale, scale, scale);
        }
        poseStack.m_252880_(-0.5F, -0.5F, 0.5F);
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110452_(this.m_5478_(entity)));
        PoseStack.Pose pose = poseStack.m_85850_();
        // White overlay (u 10 of the overlay texture) on every other 5-tick step, like primed TNT.
        int overlay = fuse / 5 % 2 == 0 ? 10 << 16 : 0;
        // Six faces of four vertices.
        for (int i = 0; i < 24; i++) {
            consumer.vertex(pose.tx, pose.ty, pose.tz, 1.0F, 1.0F, 1.0F, 1.0F, packedLight, overlay);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrownTNTEntity entity) {
        return TNT_LOCATION;
    }
}
