package com.zensavex.logfilter;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(LogFilterMod.MODID)
public class LogFilterMod {

    public static final String MODID = "logfilter";

    /**
     * Registered as an instance because onChatReceived is not static.
     */
    public LogFilterMod() {
        LogMessageFilter.install();
        MinecraftForge.EVENT_BUS.register(new ChatMessageFilter());
    }
}
