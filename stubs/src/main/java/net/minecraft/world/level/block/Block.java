// Stand-in for Minecraft's Block: a block type with its default state, properties and sound.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    public final BlockState m_49966_() { return defaultState; }
    public SoundType m_49962_(BlockState state) { return properties.soundType; }
    /** Forge's positional sound type. */
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) { return m_49962_(state); }
    @SuppressWarnings("unchecked")
    public Holder.Reference<Block> m_204297_() { return ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).holder(this); }
    public float m_155943_() { return properties.destroyTime; }
    public float m_7325_() { return properties.explosionResistance; }
    /**
     * The item is looked up by the block's own id, falling back to air. Minecraft keeps a
     * block-to-item map instead, so an item with a different id, such as redstone for
     * redstone_wire, still counts there.
     */
    @Override public Item m_5456_() { var id = ForgeRegistries.BLOCKS.getKey(this); Item i = id == null ? null : ForgeRegistries.ITEMS.getValue(id); return i == null ? Items.f_41852_ : i; }
    /** Called after the level replaced this block's state at pos. */
    public void m_6810_(BlockState state, net.minecraft.world.level.Level level, BlockPos pos, BlockState newState, boolean moved) { }
    /** Called after the level placed this block's state at pos. */
    public void m_6807_(BlockState state, net.minecraft.world.level.Level level, BlockPos pos, BlockState oldState, boolean moved) { }
    /** Scheduled tick. */
    public void m_213897_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) { }
    @Override public String toString() { var id = ForgeRegistries.BLOCKS.getKey(this); return "Block{" + (id == null ? "unregistered" : id) + "}"; }
}
