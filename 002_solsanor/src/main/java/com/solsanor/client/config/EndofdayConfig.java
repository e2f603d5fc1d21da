/*
 * Holds the mod's AutoConfig holders in static fields and manages their lifecycle. commonInit
 * registers each config class with a Jankson serializer, writes the files once for the running
 * side and starts PacketHandler. The save methods are split by side because the GUI holder exists
 * only on the client. loadConfig reloads from disk and reports the first failing file to online
 * players or to the error log. All methods read the static fields, which stay null until
 * commonInit runs.
 */
package com.solsanor.client.config;

import com.solsanor.client.config.data.AttributeConfig;
import com.solsanor.client.config.data.DayConfig;
import com.solsanor.client.config.data.EnableConfig;
import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.client.config.data.MobEffectConfig;
import com.solsanor.client.config.data.SpawnerConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.GameOveral;
import com.solsanor.network.PacketHandler;

import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EndofdayConfig {

    /**
     * Set only by commonInit; the getters below return these fields as they stand, so they return
     * null before initialisation.
     */
    public static ConfigHolder<DayConfig> DayConfigsets;
    public static ConfigHolder<AttributeConfig> AttributeConfigsets;
    public static ConfigHolder<EnableConfig> EnableConfigsets;
    public static ConfigHolder<MobEffectConfig> MobEffectConfigsets;
    /**
     * Registered only when the distribution is a client, so this stays null on a dedicated server.
     */
    public static ConfigHolder<GuiConfig> GuiConfigsets;
    public static ConfigHolder<ListConfig> ListConfigsets;
    public static ConfigHolder<SpawnerConfig> SpawnerConfigsets;

    public static ConfigHolder<MobEffectConfig> getMobEffectConfigsets() {
        return MobEffectConfigsets;
    }

    public static ConfigHolder<DayConfig> getDayConfigsets() {
        return DayConfigsets;
    }

    
    public static ConfigHolder<AttributeConfig> getAttributeConfigsets() {
        return AttributeConfigsets;
    }

    
    public static ConfigHolder<EnableConfig> getEnableConfigsets() {
        return EnableConfigsets;
    }


    
    public static ConfigHolder<GuiConfig> getGuiConfigsets() {
        return GuiConfigsets;
    }

    
    public static ConfigHolder<ListConfig> getListConfigsets() {
        return ListConfigsets;
    }

    
    public static ConfigHolder<SpawnerConfig> getSpawnerConfigsets() {
        return SpawnerConfigsets;
    }

    /**
     * Called from the mod constructor. AutoConfig.register reads each file through its serializer,
     * or starts from the class defaults, and the returned holder keeps the result.
     */
    public static void commonInit() {
        DayConfigsets = AutoConfig.register(DayConfig.class, JanksonConfigSerializer::new);
        AttributeConfigsets = AutoConfig.register(AttributeConfig.class, JanksonConfigSerializer::new);
        EnableConfigsets = AutoConfig.register(EnableConfig.class, JanksonConfigSerializer::new);
        ListConfigsets = AutoConfig.register(ListConfig.class, JanksonConfigSerializer::new);
        SpawnerConfigsets = AutoConfig.register(SpawnerConfig.class, JanksonConfigSerializer::new);
        MobEffectConfigsets = AutoConfig.register(MobEffectConfig.class, JanksonConfigSerializer::new);
        // The save call right after registering writes every holder back to disk. A missing file
        // is therefore created from the defaults, and an existing one is rewritten from the loaded
        // values.
        if (FMLEnvironment.dist.isClient()) {
            GuiConfigsets = AutoConfig.register(GuiConfig.class, JanksonConfigSerializer::new);
            ClientsaveConfig();
        } else {
            ServersaveConfig();
        }
        // Packet setup runs after the holders exist, on both sides.
        PacketHandler.init();
    }

    /**
     * Does nothing on a client. On a server it saves only when all six holders have a value, so a
     * single null skips every save rather than writing a partial set.
     */
    public static void ServersaveConfig() {
        if (!FMLEnvironment.dist.isClient()) {
            if (DayConfigsets.get() == null ||
                    AttributeConfigsets.get() == null ||
                    EnableConfigsets.get() == null ||
                    ListConfigsets.get() == null ||
                    SpawnerConfigsets.get() == null||
                    MobEffectConfigsets.get() == null) {
                return;
            }
            DayConfigsets.save();
            AttributeConfigsets.save();
            EnableConfigsets.save();
            ListConfigsets.save();
            SpawnerConfigsets.save();
            MobEffectConfigsets.save();
        }
       
    }

    /**
     * Client counterpart that also covers GuiConfigsets; it is used at start-up and as the config
     * screen's save action.
     */
    public static void ClientsaveConfig() {
        if (FMLEnvironment.dist.isClient()) {
            if (GuiConfigsets.get()==null ||
            DayConfigsets.get() == null ||
                    AttributeConfigsets.get() == null ||
                    EnableConfigsets.get() == null ||
                    ListConfigsets.get() == null ||
                    SpawnerConfigsets.get() == null||
                    MobEffectConfigsets.get() == null) {
                return;
            }
            DayConfigsets.save();
            AttributeConfigsets.save();
            EnableConfigsets.save();
            ListConfigsets.save();
            SpawnerConfigsets.save();
            GuiConfigsets.save();
            MobEffectConfigsets.save();

            // Reloading right after saving replaces each holder's object with what was just read
            // from the file, so callers see the values as they were serialized.
            DayConfigsets.load();
            AttributeConfigsets.load();
            EnableConfigsets.load();
            ListConfigsets.load();
            SpawnerConfigsets.load();
            GuiConfigsets.load();
            MobEffectConfigsets.load(); 

        }
       
    }

    /**
     * The side argument, not the running distribution, chooses which holders are reloaded, so a
     * client side reaches GuiConfigsets, which must already be registered. All loads run before
     * the check, even after one fails, and each returns false when its file cannot be loaded.
     */
    public static void loadConfig(Dist side) {
        List<ServerPlayer> Players = GameOveral.OveralData.getPlayers();

        if (side.isClient()) {
            boolean guivalue = GuiConfigsets.load();
            boolean dayValue = DayConfigsets.load();
            boolean attributevalue = AttributeConfigsets.load();
            boolean enablevalue = EnableConfigsets.load();
            boolean listvalue = ListConfigsets.load();
            boolean spawnervalue = SpawnerConfigsets.load();
            boolean mobeffect = MobEffectConfigsets.load();
            // Any single failure triggers the report. With players online, each player gets a
            // message naming the failing config; otherwise the same detail goes to IMod.Error.
            if (!dayValue || !attributevalue || !enablevalue || !listvalue || !spawnervalue||!guivalue||!mobeffect) {
                if (GameOveral.OveralData.getPlayers().isEmpty()==false) {
                    for (ServerPlayer player : Players) {
                        // getConfigError reloads the holders a second time to find the failing
                        // one.
                        player.m_213846_(IMod.ParseTags(
                                "【solsanor】 %player ,配置加载异常,请检查配置.... 错误来源: " + getConfigError(DayConfigsets,AttributeConfigsets,EnableConfigsets,ListConfigsets,SpawnerConfigsets,GuiConfigsets,MobEffectConfigsets),
                                player,new IMod.TagInfo<>("%player", player.m_5446_().getString())));
                    }
                } else {
                    // Logged only when no player is online, so the failure is still recorded when
                    // there is no one to message.
                    IMod.Error("【%s】-> %s ","solsanor",
                    "配置加载失败,请检查配置.错误来源:"+getConfigError(DayConfigsets,AttributeConfigsets,EnableConfigsets,ListConfigsets,SpawnerConfigsets,GuiConfigsets,MobEffectConfigsets));
                }
               
            }
        }

        else {
            // The server branch leaves out GuiConfigsets, which commonInit never registers off the
            // client.
            boolean dayValue = DayConfigsets.load();
            boolean attributevalue = AttributeConfigsets.load();
            boolean enablevalue = EnableConfigsets.load();
            boolean listvalue = ListConfigsets.load();
            boolean spawnervalue = SpawnerConfigsets.load();
            boolean mobeffect = MobEffectConfigsets.load();
            if (!dayValue || !attributevalue || !enablevalue || !listvalue || !spawnervalue||!mobeffect) {
                if (GameOveral.OveralData.getPlayers().isEmpty()==false) {
                    for (ServerPlayer player : Players) {
                        // IMod.ParseTags builds each player's message with its %player tag bound
                        // to the string from that player's m_5446_().
                        player.m_213846_(IMod.ParseTags(
                                "【solsanor】 %player ,配置加载异常,请检查配置...错误来源: "
                                        + getConfigError(DayConfigsets,AttributeConfigsets,EnableConfigsets,ListConfigsets,SpawnerConfigsets,MobEffectConfigsets),
                                player,new IMod.TagInfo<>("%player", player.m_5446_().getString())));
                    }
                } else {
                    IMod.Error("【%s】-> %s ","solsanor",
                    "请检测配置项,配置加载失败了."+getConfigError(DayConfigsets,AttributeConfigsets,EnableConfigsets,ListConfigsets,SpawnerConfigsets,MobEffectConfigsets));
                }
            }
        }
    }

    /**
     * Walks the arguments in order, identifies each holder by the type of its current value,
     * reloads it, and returns the label of the first one whose load fails. It returns an empty
     * string if every reload succeeds, and arguments that are not holders are skipped. For
     * example, with Day and Attribute passed and only the attribute file broken, DayConfig reloads
     * fine, AttributeConfig fails, and "AttributeConfig" is returned without touching any later
     * holder.
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    private static <T> String getConfigError(T... value) {
        String configError = "";
        for (T t : value) {
            if (t instanceof ConfigHolder<?> configHolder) {
                // The DayConfig case reports the label "DaysConfig" rather than the class name, so
                // anything matching on the returned text must use that spelling.
                if (configHolder.get() instanceof DayConfig) {
                    if(!configHolder.load()){
                        configError = "DaysConfig";
                        break;
                    }
                }
                // The type checks are separate ifs, and each calls get() again after any earlier
                // load, so a holder is reloaded only by the check that matches its type.
                if (configHolder.get() instanceof AttributeConfig) {
                if(!configHolder.load()){
                        configError = "AttributeConfig";
                        break;
                    }
                }
                if (configHolder.get() instanceof EnableConfig) {
                if(!configHolder.load()){
                        configError = "EnableConfig";
                        break;
                    }
                }
                if (configHolder.get() instanceof ListConfig) {
                if(!configHolder.load()){
                        configError = "ListConfig";
                        break;
                    }
                }
                if (configHolder.get() instanceof SpawnerConfig) {
                if(!configHolder.load()){
                        configError = "SpawnerConfig";
                        break;
                    }
                }
                if (configHolder.get() instanceof GuiConfig) {
                if(!configHolder.load()){
                        configError = "GuiConfig";
                        break;
                    }
                }
                if (configHolder.get() instanceof MobEffectConfig) {
                if(!configHolder.load()){
                        configError = "MobEffectConfig";
                        break;
                    }
                }
               
            }
        }
        return configError;
    }
}
