/*
 * GeckoLib model for EvoZombie that supplies the geometry, texture and animation file locations
 * the renderer loads. Every method ignores its entity argument, so all instances share the same
 * three resources.
 */
package com.solsanor.client.render.entity.model.evolutionary;

import com.solsanor.world.register.entity.evolutionary.EvoZombie;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZombieModel extends GeoModel<EvoZombie> {
    @Override
    public ResourceLocation getModelResource(EvoZombie evoZombie) {
        return new ResourceLocation("solsanor", "geo/evo_zombie.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EvoZombie evoZombie) {
        // The single-argument form uses the "minecraft" namespace, unlike the model and animation
        // in "solsanor".
        return new ResourceLocation("textures/entity/zombie/zombie.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EvoZombie evoZombie) {
        // The animation file is in the solsanor namespace and shares its base name with the
        // geometry file.
        return new ResourceLocation("solsanor", "animations/evo_zombie.animation.json");
    }
}
