/*
 * Mod entry point: on construction it registers the common config spec and then attaches the log
 * filter to the root logger.
 */
package com.zensavex.logfilter;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(LogFilterMod.MOD_ID)
public final class LogFilterMod {
    public static final String MOD_ID = "logfilter";
    public static final String MODID = MOD_ID;

    public LogFilterMod(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, FilterConfig.SPEC);
        LogMessageFilter.install();
    }
}
