/*
 * Client-side mod-bus handlers that run during startup: they bind renderers to the mod's entity
 * types and one vanilla type, hook sky effects to a built-in dimension type, add two HUD overlays,
 * run config setup, and create the two key mappings that ClientForgeBus checks on each key press.
 */
package com.solsanor.events;

import com.solsanor.client.config.EndofBuildConfig;
import com.solsanor.client.render.entity.ThrownTNTRenderer;
import com.solsanor.client.render.entity.render.FishingHookRenderer;
import com.solsanor.client.render.entity.render.ZombieRenderer;
import com.solsanor.client.render.entity.render.evolutionary.EvoZombieRender;
import com.solsanor.client.render.gui.EndDayTimeDayHudRender;
import com.solsanor.client.render.gui.TitleHud;
import com.solsanor.client.render.level.BloodMoonRenders;
import com.solsanor.world.register.RegisterEntity;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModBus {

    /**
     * Null until onRegisterKeyMappings runs; after that it holds the mapping whose current binding
     * ClientForgeBus compares against to open the config screen.
     */
    public static KeyMapping OpenConfigKey;
    /**
     * Same lifecycle as OpenConfigKey, used to open DraggableScreen.
     */
    public static KeyMapping OpenScreenKey;


    @SubscribeEvent
    public static void init(EntityRenderersEvent.RegisterRenderers event) {
        //注册渲染器
        event.registerEntityRenderer(RegisterEntity.FISHING_HOOK.get(), FishingHookRenderer::new);
        // Registering here gives the vanilla type f_20501_ the mod's ZombieRenderer in place of
        // its default.
        event.registerEntityRenderer(EntityType.f_20501_, ZombieRenderer::new);
        event.registerEntityRenderer(RegisterEntity.THROWN_TNT.get(), ThrownTNTRenderer::new);

        event.registerEntityRenderer(RegisterEntity.EvoZombie.get(), EvoZombieRender::new);

        event.registerEntityRenderer(RegisterEntity.ZOMBIE_POTION.get(), ThrownItemRenderer::new);//投掷实体的渲染器
        // NoopRenderer draws nothing, so FLYING_SUMMON_ENTITY stays invisible on the client.
        event.registerEntityRenderer(RegisterEntity.FLYING_SUMMON_ENTITY.get(), net.minecraft.client.renderer.entity.NoopRenderer::new);


    }

    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {

    }


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onLoadComplete(FMLClientSetupEvent event) {
        EndofBuildConfig.loadGui();
    }

    /**
     * Overloading by event type lets both setup events reach handlers with the same name; since
     * the class only subscribes on the client, CommonInit runs only in a client.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onLoadComplete(FMLCommonSetupEvent event) {
        EndofBuildConfig.CommonInit();
    }

    @SubscribeEvent
    public static void onRegisterDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
        // BloodMoonRenders becomes the sky effects for the built-in dimension type f_223542_, with
        // the settings passed here.
        event.register(BuiltinDimensionTypes.f_223542_, new BloodMoonRenders(192.0f, true, DimensionSpecialEffects.SkyType.NORMAL, false, false));
    }

    //注册HUD叠加层
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        // Both overlays sit above the vanilla title text and need distinct ids, here overlay and
        // overlay_i.
        event.registerAbove(VanillaGuiOverlay.TITLE_TEXT.id(), "overlay", EndDayTimeDayHudRender.OVERLAY);
        event.registerAbove(VanillaGuiOverlay.TITLE_TEXT.id(), "overlay_i", TitleHud.OVERLAY);
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {

        // The number is only the default binding; players can rebind it, and both mappings are
        // grouped under the key.solsanor.mod category.
        OpenConfigKey = new KeyMapping("keyendofdays.key.1", 74, "key.solsanor.mod");
        event.register(OpenConfigKey);
        OpenScreenKey = new KeyMapping("keyendofdays.key.2", 298, "key.solsanor.mod");
        event.register(OpenScreenKey);

    }
}
