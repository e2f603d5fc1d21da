// Stand-in for Minecraft's Blocks: the vanilla blocks that the code and the host use, registered under their ids.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", Properties.m_284310_().m_60996_());
    public static final Block f_50069_ = register("stone", Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50440_ = register("grass_block", Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_));
    public static final Block f_50493_ = register("dirt", Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_));
    public static final Block f_50652_ = register("cobblestone", Properties.m_284310_().m_60913_(2.0F, 6.0F));
    public static final Block f_50752_ = register("bedrock", Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).noSpawn());
    public static final Block f_49990_ = register("water", Properties.m_284310_().fluid(Fluids.f_76193_).m_60978_(100.0F));
    public static final Block f_49991_ = register("lava", Properties.m_284310_().fluid(Fluids.f_76195_).m_60978_(100.0F).light(15));
    public static final Block f_50081_ = register("torch", Properties.m_284310_().m_60910_().m_60966_().light(14).m_60918_(SoundType.f_56736_));
    public static final Block f_50077_ = register("tnt", Properties.m_284310_().m_60966_().m_60918_(SoundType.f_56740_));
    public static final Block f_50080_ = register("obsidian", Properties.m_284310_().m_60913_(50.0F, 1200.0F));
    public static final Block f_50087_ = register("chest", Properties.m_284310_().m_60978_(2.5F).m_60955_().m_60918_(SoundType.f_56736_));
    public static final Block f_50085_ = register("spawner", Properties.m_284310_().m_60978_(5.0F).m_60955_().m_60918_(SoundType.f_56743_));
    public static final Block f_50155_ = register("ladder", Properties.m_284310_().m_60978_(0.4F).m_60918_(SoundType.f_56749_).climbable());
    public static final Block f_50132_ = register("oak_fence", Properties.m_284310_().m_60913_(2.0F, 3.0F).m_60955_().m_60918_(SoundType.f_56736_));
    public static final Block f_50066_ = register("white_bed", Properties.m_284310_().m_60978_(0.2F).m_60955_().m_60918_(SoundType.f_56736_));
    public static final Block f_50068_ = register("red_bed", Properties.m_284310_().m_60978_(0.2F).m_60955_().m_60918_(SoundType.f_56736_));

    private static Block register(String id, Properties properties) {
        // Only spawner and chest get their own classes here. In Minecraft, torch, tnt, ladder,
        // fence, bed and liquid blocks each have their own class, and beds also keep a block
        // entity.
        Block block = id.equals("spawner") ? new SpawnerBlock(properties) : id.equals("chest") ? new ChestBlock(properties) : new Block(properties);
        ForgeRegistries.BLOCKS.register("minecraft:" + id, block);
        return block;
    }
}
