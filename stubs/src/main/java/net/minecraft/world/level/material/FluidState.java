// Stand-in for Minecraft's FluidState: a fluid with its amount (8 for a source).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;

public class FluidState {
    private final Fluid fluid;
    private final int amount;

    public FluidState(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }

    public Fluid m_76152_() { return fluid; }
    public boolean m_76178_() { return fluid == Fluids.f_76191_; }
    public float m_76182_() { return m_76178_() ? 0 : amount / 9.0F; }
    /** The fluid's surface height in the block: a full block when the same fluid lies above. */
    public float m_76155_(LevelReader level, BlockPos pos) {
        return !m_76178_() && level.m_6425_(pos.m_7494_()).m_76152_().m_6212_(fluid) ? 1.0F : m_76182_();
    }
    public boolean m_205070_(TagKey<Fluid> tag) { return !m_76178_() && fluid.m_205067_(tag); }
    public net.minecraft.world.level.block.state.BlockState m_76188_() { return Fluids.blockOf(fluid).m_49966_(); }
}
