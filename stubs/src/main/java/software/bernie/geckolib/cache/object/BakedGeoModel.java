// Stand-in for GeckoLib's BakedGeoModel: the baked geometry, known here by its resource.
package software.bernie.geckolib.cache.object;

import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(ResourceLocation resource) {
}
