// Stand-in for Minecraft's PathComputationType: walking, swimming or flying.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { LAND, WATER, AIR }
