// Stand-in for Minecraft's Fluids: the registered fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final Fluid f_76191_ = register("empty");
    public static final Fluid f_76193_ = register("water");
    public static final Fluid f_76192_ = register("flowing_water");
    public static final Fluid f_76195_ = register("lava");
    public static final Fluid f_76194_ = register("flowing_lava");

    private static Fluid register(String id) { Fluid f = new Fluid(); ForgeRegistries.FLUIDS.register("minecraft:" + id, f); return f; }

    /**
     * Flowing fluids map to the plain block, so their level is lost, unlike Minecraft.
     */
    static Block blockOf(Fluid f) { return f == f_76193_ || f == f_76192_ ? Blocks.f_49990_ : f == f_76195_ || f == f_76194_ ? Blocks.f_49991_ : Blocks.f_50016_; }
}
