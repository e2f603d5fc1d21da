/*
 * Axis-aligned block region with inclusive integer bounds. It answers membership checks and picks
 * random positions, either anywhere inside the region or clustered around a centre that stays
 * close to it.
 */
package com.solsanor.mod;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public record Box(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {

	/**
	 * Each min must be strictly below its max, so a box one block thick on any axis is invalid
	 * even though in() still accepts positions inside it.
	 */
	public boolean isValid() {
		if (minX >= maxX) return false;
		if (minY >= maxY) return false;
		if (minZ >= maxZ) return false;
		return true;
	}

	public boolean in(BlockPos pos) {
		if (pos.m_123341_() < minX || pos.m_123341_() > maxX) return false;
		if (pos.m_123342_() < minY || pos.m_123342_() > maxY) return false;
		if (pos.m_123343_() < minZ || pos.m_123343_() > maxZ) return false;
		return true;
	}

	/**
	 * Grows every side by maxOffset: with minX 0, maxX 10 and an offset of 2, x from -2 to 12
	 * passes.
	 */
	public boolean in(BlockPos pos, int maxOffset) {
		if (pos.m_123341_() < (minX - maxOffset) || pos.m_123341_() > (maxX + maxOffset)) return false;
		if (pos.m_123342_() < (minY - maxOffset) || pos.m_123342_() > (maxY + maxOffset)) return false;
		if (pos.m_123343_() < (minZ - maxOffset) || pos.m_123343_() > (maxZ + maxOffset)) return false;
		return true;
	}

	public BlockPos randomPos(RandomSource random, @Nullable BlockPos groupCenterPos, int groupDistance) {
		 if (groupCenterPos == null || groupDistance < 0) return new BlockPos(
				minX + random.m_188503_(maxX-minX+1),
				minY + random.m_188503_(maxY-minY+1),
				minZ + random.m_188503_(maxZ-minZ+1));
		 if (groupDistance == 0) return groupCenterPos;
		 // Else, keep generating new positions around the centerPos until we find a suitable pos
		for (int counter = 100; counter > 0; --counter) {
			BlockPos attempt = new BlockPos(
			 	groupCenterPos.m_123341_() - groupDistance + random.m_188503_(groupDistance*2),
			 	groupCenterPos.m_123342_() - groupDistance + random.m_188503_(groupDistance*2),
			 	groupCenterPos.m_123343_() - groupDistance + random.m_188503_(groupDistance*2));
			// A sample is kept only when it lies within the box grown by 2 on every side; after
			// 100 misses the centre is returned, even if it lies outside the box.
			if (in(attempt, 2)) return attempt;
		}
		return groupCenterPos;
	}
}
