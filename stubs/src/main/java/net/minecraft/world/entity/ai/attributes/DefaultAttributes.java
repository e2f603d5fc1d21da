// Stand-in for Minecraft's DefaultAttributes (with Forge's additions): each living entity type's attribute supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static Map<EntityType<?>, AttributeSupplier> suppliers;

    /**
     * Built lazily with suppliers for just seven types, so other living types get null here; the
     * game's table covers every one.
     */
    private static synchronized Map<EntityType<?>, AttributeSupplier> suppliers() {
        if (suppliers == null) {
            suppliers = new HashMap<>();
            suppliers.put(EntityType.f_20501_, Zombie.m_34328_().m_22265_());
            suppliers.put(EntityType.f_20562_, Zombie.m_34328_().m_22265_());
            suppliers.put(EntityType.f_20531_, ZombifiedPiglin.m_34470_().m_22265_());
            suppliers.put(EntityType.f_20511_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.35F).m_22268_(Attributes.f_22281_, 5.0D).m_22265_());
            suppliers.put(EntityType.f_20558_, Creeper.m_32318_().m_22265_());
            suppliers.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
            suppliers.put(EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D).m_22265_());
        }
        return suppliers;
    }

    @Nullable public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) { return suppliers().get(type); }
    public static boolean m_22301_(EntityType<?> type) { return suppliers().containsKey(type); }
    /** Forge's EntityAttributeCreationEvent / EntityAttributeModificationEvent results land here. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { suppliers().put(type, supplier); }
    public static Map<EntityType<?>, AttributeSupplier> all() { return suppliers(); }
}
