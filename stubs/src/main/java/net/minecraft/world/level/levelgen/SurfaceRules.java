// Stand-in for Minecraft's SurfaceRules: the target of solsanor's MixinSurfaceBuilder (which injects nothing), with the rule types a surface is made of.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules {
    public interface RuleSource { }
    public record BlockRuleSource(BlockState resultState) implements RuleSource { }
    public record SequenceRuleSource(java.util.List<RuleSource> sequence) implements RuleSource { }

}
