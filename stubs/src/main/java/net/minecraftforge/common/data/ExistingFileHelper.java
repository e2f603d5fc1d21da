// Stand-in for Forge's ExistingFileHelper: tells data generators whether a resource already exists on the class path.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final boolean enabled;

    public ExistingFileHelper(boolean enabled) { this.enabled = enabled; }

    /** Whether assets/<ns>/<prefix>/<path><suffix> or data/... exists. */
    public boolean exists(ResourceLocation loc, String packType, String suffix, String prefix) {
        String file = packType + "/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix;
        return !enabled || ExistingFileHelper.class.getClassLoader().getResource(file) != null;
    }
}
