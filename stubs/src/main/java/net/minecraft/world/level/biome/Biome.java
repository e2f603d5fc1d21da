// Stand-in for Minecraft's Biome: a biome's climate.
package net.minecraft.world.level.biome;

public class Biome {
    private final float temperature, downfall;
    private final boolean precipitation;

    public Biome(float temperature, float downfall, boolean precipitation) { this.temperature = temperature; this.downfall = downfall; this.precipitation = precipitation; }
}
