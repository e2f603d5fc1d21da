/*
 * GeckoLib render layer for EvoZombie that draws the already baked model a second time, with a
 * fixed overlay texture, on top of the main pass.
 */
package com.solsanor.client.render.entity.render.Layer;

import com.solsanor.world.register.entity.evolutionary.EvoZombie;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class EvoZombieLayer extends GeoRenderLayer<EvoZombie> {
    private static final ResourceLocation OVERLAY_TEXTURE = new ResourceLocation("solsanor", "textures/entity/zombie/layer/zombie_0.png");

    public EvoZombieLayer(GeoRenderer<EvoZombie> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, EvoZombie animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // The renderType and buffer passed in are not used; a render type is built from
        // OVERLAY_TEXTURE instead.
        RenderType overlayRenderType = RenderType.m_110473_(OVERLAY_TEXTURE);
        // Reuses the baked model, pose, light and overlay of the main pass with all colour
        // components at 1.0, so the overlay texture is drawn untinted.
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, overlayRenderType, bufferSource.m_6299_(overlayRenderType), partialTick, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);

    }
}
