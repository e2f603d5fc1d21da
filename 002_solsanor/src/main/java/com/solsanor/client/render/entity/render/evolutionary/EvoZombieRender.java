package com.solsanor.client.render.entity.render.evolutionary;

import com.solsanor.client.render.entity.model.evolutionary.ZombieModel;
import com.solsanor.client.render.entity.render.Layer.EvoZombieLayer;
import com.solsanor.world.register.entity.evolutionary.EvoZombie;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib renderer of the evolved zombie: the evo_zombie geometry and animations, with the
 * EvoZombieLayer overlay drawn over it.
 */
public class EvoZombieRender extends GeoEntityRenderer<EvoZombie> {
    public EvoZombieRender(EntityRendererProvider.Context context) {
        super(context, new ZombieModel());
        this.addRenderLayer(new EvoZombieLayer(this));
        this.f_114477_ = 0.5f;
    }
}
