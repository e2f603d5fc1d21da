// Stand-in for Forge's FMLCommonSetupEvent: a mod-bus lifecycle event.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
