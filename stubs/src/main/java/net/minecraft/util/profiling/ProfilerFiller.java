// Stand-in for Minecraft's ProfilerFiller: profiling sections (the inactive profiler ignores them).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller f_18554_ = new ProfilerFiller() { };

}
