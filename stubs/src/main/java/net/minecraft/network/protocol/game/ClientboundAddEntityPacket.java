// Stand-in for Minecraft's ClientboundAddEntityPacket: what a client learns of a new entity.
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ClientboundAddEntityPacket {
    private final int id, data;
    private final UUID uuid;
    private final EntityType<?> type;
    private final double x, y, z, xa, ya, za;
    private final float xRot, yRot;

    public ClientboundAddEntityPacket(Entity e) { this(e, 0); }
    public ClientboundAddEntityPacket(Entity e, int data) {
        this.id = e.m_19879_(); this.uuid = e.m_20148_(); this.type = e.m_6095_(); this.data = data;
        this.x = e.m_20185_(); this.y = e.m_20186_(); this.z = e.m_20189_();
        // Kept exact here; the game clamps velocity and packs rotations into bytes.
        this.xa = e.m_20184_().f_82479_; this.ya = e.m_20184_().f_82480_; this.za = e.m_20184_().f_82481_;
        this.xRot = e.m_146909_(); this.yRot = e.m_146908_();
    }
}
