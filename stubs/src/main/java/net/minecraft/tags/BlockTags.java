// Stand-in for Minecraft's BlockTags: the block tag keys that the code names.
package net.minecraft.tags;

import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13038_ = m_203846_("beds");
    public static final TagKey<Block> f_13039_ = m_203846_("fences");
    public static final TagKey<Block> f_13082_ = m_203846_("climbable");

    private static TagKey<Block> m_203846_(String name) { return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(name)); }
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256747_, id); }

    /** The block tags that hold a block id. */
    public static Stream<TagKey<Block>> tagsOf(ResourceLocation blockId) {
        return blockId == null ? Stream.empty() : TagKey.all(Registries.f_256747_).filter(t -> t.m_ids().contains(blockId));
    }
}
