/*
 * Subscribes a class with no members to the Forge bus, on the client side only.
 */
package com.solsanor.events;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE,value = Dist.CLIENT)
public class ForgeBusNpcClient {

}
