// Stand-in for Minecraft's BlockState: a block's state, answering the questions that physics, pathing, light and spawning ask.
package net.minecraft.world.level.block.state;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public Holder<Block> m_204297_() { return block.m_204297_(); }
    public boolean m_204336_(TagKey<Block> tag) { Holder<Block> h = block.m_204297_(); return h != null && h.m_203656_(tag); }
    /** The block tags this state's block is in, from the tag files on the class path that name it. */
    public Stream<TagKey<Block>> m_204343_() { return net.minecraft.tags.BlockTags.tagsOf(ForgeRegistries.BLOCKS.getKey(block)); }
    private BlockBehaviour.Properties p() { return block.properties(); }
    public boolean m_60795_() { return p().air; }
    public boolean m_247087_() { return p().replaceable; }
    public FluidState m_60819_() { return p().fluid.m_76145_(); }
    public boolean m_60815_() { return p().hasCollision && p().fullCube; }
    public boolean m_60783_(LevelReader level, BlockPos pos, Direction face) { return p().fullCube && p().hasCollision; }
    public boolean m_60643_(LevelReader level, BlockPos pos, EntityType<?> type) { return p().fullCube && p().hasCollision && p().spawnable; }
    /** Whether a mob may walk through this state (land), swim through it (water) or fly through it (air). */
    public boolean m_60647_(LevelReader level, BlockPos pos, PathComputationType type) {
        return switch (type) {
            case LAND -> !p().hasCollision && !p().fluid.m_76145_().m_205070_(net.minecraft.tags.FluidTags.f_13132_);
            case WATER -> p().fluid.m_76145_().m_205070_(net.minecraft.tags.FluidTags.f_13131_);
            case AIR -> !p().hasCollision;
        };
    }
    /** How much light this state blocks: 15 for a full opaque block, 0 otherwise. */
    public int m_60739_(LevelReader level, BlockPos pos) { return p().fullCube && p().hasCollision && block.properties().soundType != net.minecraft.world.level.block.SoundType.f_56744_ ? 15 : 0; }
    public int m_60791_() { return p().lightEmission; }
    public boolean isLadder(LevelReader level, BlockPos pos, net.minecraft.world.entity.LivingEntity entity) { return p().climbable; }
    public float m_60800_(LevelReader level, BlockPos pos) { return block.m_155943_(); }
    @Override public String toString() { return block.toString(); }
}
