// Stand-in for Minecraft's SetItemCountFunction: sets the stack's count from a number provider.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        return () -> (stack, random) -> { stack.m_41764_(count.m_142683_(random)); return stack; };
    }
}
