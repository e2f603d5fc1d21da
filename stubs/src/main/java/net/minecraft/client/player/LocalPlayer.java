// Stand-in for Minecraft's LocalPlayer: the client's own player, in survival.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /** isSpectator */
    @Override
    public boolean m_5833_() {
        return false;
    }

    /** isCreative */
    @Override
    public boolean m_7500_() {
        return false;
    }
}
