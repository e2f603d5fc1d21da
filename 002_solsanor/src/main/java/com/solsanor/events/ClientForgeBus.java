/*
 * Client-side Forge event handlers that greet a player at login with configured hints, open the
 * config screen or DraggableScreen from the mod's key mappings, and let Huds take over four
 * vanilla HUD elements. The key mappings come from ClientModBus and are read on each key event.
 * The GUI and day config objects sit in static fields that reload listeners keep current, though
 * the overlay handler fetches the GUI config again on every call.
 */
package com.solsanor.events;

import com.solsanor.client.config.EndofBuildConfig;
import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.data.DayConfig;
import com.solsanor.client.config.data.GuiConfig;
import com.solsanor.client.render.gui.Huds;
import com.solsanor.client.render.gui.screen.DraggableScreen;
import com.solsanor.mod.IMod;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeBus {
    /**
     * Read when the class loads and replaced on each reload.
     */
    static GuiConfig guiConfig = EndofdayConfig.getGuiConfigsets().get();
    /**
     * Same caching as guiConfig, for the day settings shown in the login message.
     */
    static DayConfig dayConfig = EndofdayConfig.getDayConfigsets().get();
    static {
        // The static block runs once when the class loads, so each listener is registered only
        // once and just swaps in the newly loaded object.
        EndofdayConfig.getGuiConfigsets().registerLoadListener((holder, config) -> { guiConfig = config; return InteractionResult.PASS; });
        EndofdayConfig.getDayConfigsets().registerLoadListener((holder, config) -> { dayConfig = config; return InteractionResult.PASS; });
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The config is loaded again before the show_join_msg flag is read from the cached
        // guiConfig.
        EndofdayConfig.loadConfig(Dist.CLIENT);
        // When the flag is set, two system messages go out: one names the current binding of
        // OpenConfigKey, the other joins the spawner_mobs_day, off_solsanor_day and
        // mobs_evolve_Day values into one line, with the prefix styled #ffffff and the appended
        // text #8B8B7A.
        if (guiConfig.getPairOfBoolean(IMod.SetKey("show_join_msg")).value) {
            //第一条消息，提示快捷键
            event.getEntity().m_213846_(Component.m_237113_("【solsanor】 ").m_130946_("通过 [" + String.valueOf(ClientModBus.OpenConfigKey.m_90863_().getString()) + "] 键可以打开配置界面."));
            //第二条消息，提示天数设置
            event.getEntity().m_213846_(Component.m_237113_("【solsanor】 ")
                    .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_("#ffffff")))
                    .m_7220_(
                            Component.m_237113_("你将有 " + dayConfig.getPairOfInts(IMod.SetKey("spawner_mobs_day")).Day + " 天的时间做准备 "
                                            + dayConfig.getPairOfInts(IMod.SetKey("off_solsanor_day")).Day + "安全期生效期间的僵尸并不会得到进化，启用安全期："
                                            + dayConfig.getPairOfInts(IMod.SetKey("mobs_evolve_Day")).Day

                                    )
                                    .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_("#8B8B7A")))
                    )
            );
        }


    }

    @OnlyIn(Dist.CLIENT)
    private static ClickEvent openConfigScreen() {
        // Builds a chat click action that runs /endofday config as a command.
        return new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/endofday config");
    }


    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        // Only action value 1 opens anything. If both mappings share a key, only OpenConfigKey's
        // screen opens.
        if (event.getKey() == ClientModBus.OpenConfigKey.getKey().m_84873_() && event.getAction() == 1) {
            // Nothing opens while f_91080_ holds a screen; each press that gets through builds a
            // fresh config screen.
            if (mc.f_91080_ == null) {
                mc.m_91152_(EndofBuildConfig.getConfigBuilder().build());
            }
        } else if (event.getKey() == ClientModBus.OpenScreenKey.getKey().m_84873_() && event.getAction() == 1) {
            if (mc.f_91080_ == null) {
                // A new DraggableScreen is made on each press, so no state carries over between
                // openings.
                mc.m_91152_(new DraggableScreen());
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        // Only the path of the overlay id is compared, so these four names match whatever the
        // namespace; HIGH priority runs this before normal-priority listeners of the same event.
        if (event.getOverlay().id().m_135815_().equals("experience_bar")) {
            Boolean hide = Huds.EndHuds.ExpRender(Minecraft.m_91087_(), EndofdayConfig.getGuiConfigsets().get(), event.getGuiGraphics(), event.getPartialTick(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
            // A true result from Huds cancels the Pre event, which stops the vanilla element from
            // drawing; false leaves it drawn as usual.
            if (hide.equals(true)) {
                event.setCanceled(true);
            }
        } else if (event.getOverlay().id().m_135815_().equals("player_health")) {
            Boolean hide = Huds.EndHuds.HealthRender(Minecraft.m_91087_(), EndofdayConfig.getGuiConfigsets().get(), event.getGuiGraphics(), event.getPartialTick(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
            if (hide.equals(true)) {
                event.setCanceled(true);
            }
        } else if (event.getOverlay().id().m_135815_().equals("armor_level")) {
            Boolean hide = Huds.EndHuds.ArmorRender(Minecraft.m_91087_(), EndofdayConfig.getGuiConfigsets().get(), event.getGuiGraphics(), event.getPartialTick(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
            if (hide.equals(true)) {
                event.setCanceled(true);
            }
        } else if (event.getOverlay().id().m_135815_().equals("food_level")) {
            Boolean hide = Huds.EndHuds.FoodRender(Minecraft.m_91087_(), EndofdayConfig.getGuiConfigsets().get(), event.getGuiGraphics(), event.getPartialTick(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
            if (hide.equals(true)) {
                event.setCanceled(true);
            }
        }
    }



}
