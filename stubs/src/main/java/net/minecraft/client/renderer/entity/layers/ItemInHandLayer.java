// Stand-in for Minecraft's ItemInHandLayer: draws the items in the entity's hands.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.entity.LivingEntity;

public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ItemRenderer itemRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemRenderer itemRenderer) {
        super(renderer);
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Both items are drawn at the current pose, unlike Minecraft, which moves each item to the
        // model's arm first.
        itemRenderer.m_269128_(entity.m_21205_(), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, packedLight, 0, poseStack, buffer, entity.m_9236_(), 0);
        itemRenderer.m_269128_(entity.m_21206_(), ItemDisplayContext.THIRD_PERSON_LEFT_HAND, packedLight, 0, poseStack, buffer, entity.m_9236_(), 0);
    }
}
