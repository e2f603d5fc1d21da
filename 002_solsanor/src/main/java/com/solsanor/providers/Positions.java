/*
 * Static position helpers: one shifts a BlockPos by offsets cast to int, the other moves an entity
 * onto the centre of its block.
 */
package com.solsanor.providers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Positions {
    public static BlockPos OffsetPos(BlockPos Original_Pos, double X, double Y, double Z){
        // The int casts truncate toward zero, so an offset of -1.7 becomes -1, not -2.
        return Original_Pos.m_7918_((int) X, (int) Y, (int) Z);
    }

    public static void SnapToBlockCenter(Entity entity) {
        BlockPos blockPos = entity.m_20183_();
        // Adding 0.5 to x and z centres the entity horizontally, while y stays on the block's
        // base.
        double x = blockPos.m_123341_() + 0.5;
        double y = blockPos.m_123342_();
        double z = blockPos.m_123343_() + 0.5;
        entity.m_6034_(x, y, z);
    }

}
