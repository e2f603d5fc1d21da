// Stand-in for Minecraft's SetNbtFunction: merges NBT into the stack's tag.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.nbt.CompoundTag;

public class SetNbtFunction {
    public static LootItemFunction.Builder m_81187_(CompoundTag tag) {
        return () -> (stack, random) -> { stack.m_41784_().m_128391_(tag.m_6426_()); return stack; };
    }
}
