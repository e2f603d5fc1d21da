// Stand-in for Minecraft's chat window: an incoming message is offered to ClientChatReceivedEvent
// first, as the client's packet handling does, and is shown only when no listener cancels it.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class ChatComponent {
    private final List<Component> shown = new ArrayList<>();

    /** Returns true when the message was shown. */
    public boolean receive(Component message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        m_93785_(message);
        return true;
    }

    public void m_93785_(Component message) {
        shown.add(message);
    }

    public List<Component> shown() {
        return shown;
    }
}
