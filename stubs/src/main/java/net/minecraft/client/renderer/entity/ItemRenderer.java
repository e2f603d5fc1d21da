// Stand-in for Minecraft's ItemRenderer: draws an item stack as its item texture (recording only).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack,
                          MultiBufferSource buffer, Level level, int seed) {
        if (stack.m_41619_()) {
            return;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // The game draws the item's baked model; this stub sends four vertices, textured by item
        // id, and ignores the context, level and seed.
        ResourceLocation texture = new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png");
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110446_(texture));
        for (int i = 0; i < 4; i++) {
            vc.vertex(0, 0, 0, 1, 1, 1, 1, packedLight, packedOverlay);
        }
    }
}
