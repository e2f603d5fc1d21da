package com.solsanor.client.render.entity;

import net.minecraft.client.model.AbstractZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

/**
 * The zombie model used by ZombieRenderer for the body and both armour layers: arms raised higher
 * while the zombie is aggressive.
 */
public class EndZombie<T extends Zombie> extends AbstractZombieModel<T> {
    public EndZombie(ModelPart root) {
        super(root);
    }

    @Override
    public boolean m_7134_(T zombie) {
        return zombie.m_5912_();
    }
}
