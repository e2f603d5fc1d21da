/*
 * Forge entry point for the solsanor mod. The constructor wires everything onto the mod event bus:
 * it registers entity attributes, links the bus to Architectury, and registers the deferred
 * registers for entities, items, blocks, the creative group and sounds. It also loads the shared
 * config holders through EndofdayConfig.commonInit. Later lifecycle events reach commonSetup,
 * which starts Mixin, biome modifications and the directory data.
 */
package com.solsanor;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.events.CapaEvent;
import com.solsanor.mod.overal.DirectoryOveral;
import com.solsanor.world.register.RegisterBlock;
import com.solsanor.world.register.RegisterEntity;
import com.solsanor.world.register.RegisterEntityAttributes;
import com.solsanor.world.register.RegisterGroup;
import com.solsanor.world.register.RegisterItem;
import com.solsanor.world.register.RegisterSounds;

import dev.architectury.platform.forge.EventBuses;
import dev.architectury.registry.level.biome.forge.BiomeModificationsImpl;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;

@Mod("solsanor")
@SuppressWarnings("removal")
public class Solsanor {

    public static final String MODID = "solsanor";

    @SuppressWarnings("rawtypes")
    public Solsanor() {

        // The bus is fetched once here and reused for the deferred registers and lifecycle
        // listeners below.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        FMLJavaModLoadingContext.get().getModEventBus().addListener(RegisterEntityAttributes::RangeAttribute);

        RegisterEntityAttributes.Regiister();

        // Links the mod id to its bus for Architectury's platform code, which looks the bus up by
        // that id.
        EventBuses.registerModEventBus("solsanor", bus);

        RegisterEntity.ENTITIES.register(bus);

        // Runs in the constructor, before any setup event fires, so the config holders and
        // PacketHandler already exist when commonSetup or other later code reads them.
        EndofdayConfig.commonInit();

        RegisterItem.ITEMS.register(bus);
        RegisterBlock.BLOCKS.register(bus);
        RegisterGroup.MODETAB.register(bus);

        bus.addListener(this::commonSetup);
        bus.addListener(this::setup);
        bus.addListener(this::clientSetup);
        // Capability registration is a mod-bus event, so CapaEvent's game-bus subscription never gets it.
        bus.addListener(CapaEvent::onRegisterCapabilities);

        RegisterSounds.SOUND_EVENTS.register(bus);

        // Also subscribes this instance on the game event bus, which is separate from the mod-bus
        // listeners added above.
        MinecraftForge.EVENT_BUS.register(this);

    }

    @SuppressWarnings("unused")
    private void commonSetup(final FMLCommonSetupEvent event) {

        MixinBootstrap.init();
        // Configures the default Mixin environment right after bootstrapping, during common setup
        // rather than in the constructor.
        MixinEnvironment.getDefaultEnvironment().setObfuscationContext("notch");

        BiomeModificationsImpl.init();

        DirectoryOveral.RegisterDirectory();

    }

    @SuppressWarnings({ "unused", "removal" })
    private void setup(final FMLLoadCompleteEvent event) {
       
    }

    @SuppressWarnings("unused")
    private void clientSetup(final FMLClientSetupEvent event) {
       
    }
}
