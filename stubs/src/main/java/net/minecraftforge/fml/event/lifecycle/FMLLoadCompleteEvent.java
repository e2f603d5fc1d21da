// Stand-in for Forge's FMLLoadCompleteEvent: a mod-bus lifecycle event.
package net.minecraftforge.fml.event.lifecycle;

public class FMLLoadCompleteEvent extends ParallelDispatchEvent {
}
