// Stand-in for Minecraft's HumanoidArmorLayer: draws each worn armour piece with the inner (legs) or outer armour
// model and the material's armour texture (the item id without its piece name).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final A innerModel;
    private final A outerModel;

    public HumanoidArmorLayer(RenderLayerParent<T, M> renderer, A innerModel, A outerModel) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD}) {
            ItemStack stack = entity.m_6844_(slot);
            // Any non-empty stack is drawn, where the game draws only armour items made for that
            // slot.
            if (stack.m_41619_()) {
                continue;
            }
            boolean inner = slot == EquipmentSlot.LEGS;
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            String material = id.m_135815_().replaceFirst("_(helmet|chestplate|leggings|boots)$", "");
            ResourceLocation texture = new ResourceLocation(id.m_135827_(), "textures/models/armor/" + material + (inner ? "_layer_2" : "_layer_1") + ".png");
            A model = inner ? innerModel : outerModel;
            // Unlike the game, the model is drawn whole, not posed like the parent's, and with no
            // dye, trim or glint.
            model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110431_(texture)), packedLight, 0, 1, 1, 1, 1);
        }
    }
}
