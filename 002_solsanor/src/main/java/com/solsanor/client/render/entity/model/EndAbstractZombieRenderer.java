package com.solsanor.client.render.entity.model;

import com.solsanor.client.render.entity.EndZombie;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Base of ZombieRenderer: the body model plus an armour layer built from the inner and outer
 * armour models, drawn with the vanilla zombie texture.
 */
public abstract class EndAbstractZombieRenderer<T extends Zombie, M extends EndZombie<T>> extends HumanoidMobRenderer<T, M> {
    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("textures/entity/zombie/zombie.png");

    protected EndAbstractZombieRenderer(EntityRendererProvider.Context context, M model, M innerArmor, M outerArmor) {
        super(context, model, 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this, innerArmor, outerArmor));
    }

    @Override
    public ResourceLocation m_5478_(Zombie zombie) {
        return ZOMBIE_LOCATION;
    }
}
