/*
 * Hides received client chat messages whose plain text contains any fixed phrase by cancelling the
 * Forge chat event; an instance must be registered on the event bus.
 */
package com.zensavex.logfilter;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ChatMessageFilter {

    private static final String[] filteredMessages = new String[] {
            "There was an error generating a chunk",
            "Signature is missing from Property textures"
    };

    @SubscribeEvent
    public void onChatReceived(ClientChatReceivedEvent event) {
        Component message = event.getMessage();
        String msgString = message.getString();
        for (String filter : filteredMessages) {
            // The match is a case-sensitive substring test, so a phrase with added text around it
            // still matches.
            if (msgString.contains(filter)) {
                event.setCanceled(true);
                break;
            }
        }
    }
}
