/*
 * Client-only Forge chat subscriber that cancels incoming chat messages whose plain text contains
 * either of two fixed phrases. Each phrase has its own chat_filters flag, and both also depend on
 * the master enabled switch.
 */
package com.zensavex.logfilter.client;

import com.zensavex.logfilter.FilterConfig;
import com.zensavex.logfilter.LogFilterMod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LogFilterMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ChatMessageFilter {
    private ChatMessageFilter() {
    }

    @SubscribeEvent
    public static void onChatReceived(ClientChatReceivedEvent event) {
        if (!FilterConfig.ENABLED.get()) {
            return;
        }

        // getString flattens the message component to plain text, so styling and formatting do not
        // affect the match.
        String message = event.getMessage().getString();
        if (FilterConfig.FILTER_CHAT_CHUNK_ERROR.get()
                && message.contains("There was an error generating a chunk")) {
            event.setCanceled(true);
            // Once the event is cancelled, the second check would change nothing, so it is
            // skipped.
            return;
        }

        if (FilterConfig.FILTER_CHAT_TEXTURE_SIGNATURE.get()
                && message.contains("Signature is missing from Property textures")) {
            event.setCanceled(true);
        }
    }
}
