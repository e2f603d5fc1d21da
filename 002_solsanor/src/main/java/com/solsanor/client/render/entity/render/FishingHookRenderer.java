package com.solsanor.client.render.entity.render;

import com.solsanor.world.register.entity.goal.hook.FishingHook;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Draws the zombie's fishing hook as the vanilla bobber, and the line from the owner's hand to it.
 * Without a living owner nothing is drawn, since the hook removes itself then.
 */
public class FishingHookRenderer extends EntityRenderer<FishingHook> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("textures/entity/fishing_hook.png");
    private static final RenderType RENDER_TYPE = RenderType.m_110446_(TEXTURE_LOCATION);
    // The line is drawn as this many straight pieces sagging between hand and bobber.
    private static final int LINE_SEGMENTS = 16;

    public FishingHookRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(FishingHook hook, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        Entity owner = hook.m_19749_();
        if (owner == null || !owner.m_6084_()) return;
        poseStack.m_85836_();
        poseStack.m_85836_();
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        VertexConsumer bobber = buffer.m_6299_(RENDER_TYPE);
        PoseStack.Pose pose = poseStack.m_85850_();
        for (int i = 0; i < 4; i++) {
            bobber.vertex(pose.tx, pose.ty, pose.tz, 1.0F, 1.0F, 1.0F, 1.0F, packedLight, 0);
        }
        poseStack.m_85849_();
        // The rod is cast from the off hand, held at roughly three quarters of the owner's height.
        Vec3 hand = owner.m_20182_().m_82520_(0.0D, owner.m_20206_() * 0.75D, 0.0D);
        Vec3 from = hook.m_20182_().m_82520_(0.0D, 0.25D, 0.0D);
        double dx = hand.f_82479_ - from.f_82479_;
        double dy = hand.f_82480_ - from.f_82480_;
        double dz = hand.f_82481_ - from.f_82481_;
        VertexConsumer line = buffer.m_6299_(RenderType.m_110504_());
        for (int i = 0; i < LINE_SEGMENTS; i++) {
            float segmentStart = (float) i / LINE_SEGMENTS;
            float segmentEnd = (float) (i + 1) / LINE_SEGMENTS;
            line.vertex(dx * segmentStart, dy * (segmentStart * segmentStart + segmentStart) * 0.5D + 0.25D, dz * segmentStart, 0.0F, 0.0F, 0.0F, 1.0F, packedLight, 0);
            line.vertex(dx * segmentEnd, dy * (segmentEnd * segmentEnd + segmentEnd) * 0.5D + 0.25D, dz * segmentEnd, 0.0F, 0.0F, 0.0F, 1.0F, packedLight, 0);
        }
        poseStack.m_85849_();
        super.m_7392_(hook, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(FishingHook hook) {
        return TEXTURE_LOCATION;
    }
}
