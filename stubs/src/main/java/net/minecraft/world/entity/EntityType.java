// Stand-in for Minecraft's EntityType (with Forge's builder additions): factory, category, size, the vanilla entries by id, spawning.
package net.minecraft.world.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds vanilla types through the builder, keeps them by id, and spawns by making, placing,
 * finalizing and adding an entity; the list holds far fewer types than the game's.
 */
public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> VANILLA = new LinkedHashMap<>();
    public static final EntityType<Zombie> f_20501_ = reg("zombie", Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));
    public static final EntityType<net.minecraft.world.entity.monster.Drowned> f_20562_ = reg("drowned", Builder.<net.minecraft.world.entity.monster.Drowned>m_20704_(net.minecraft.world.entity.monster.Drowned::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));
    public static final EntityType<ZombifiedPiglin> f_20531_ = reg("zombified_piglin", Builder.m_20704_(ZombifiedPiglin::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6F, 1.95F).m_20702_(8));
    public static final EntityType<Piglin> f_20511_ = reg("piglin", Builder.m_20704_(Piglin::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));
    public static final EntityType<Creeper> f_20558_ = reg("creeper", Builder.m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F).m_20702_(8));
    public static final EntityType<Villager> f_20492_ = reg("villager", Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20702_(10));
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = reg("player", Builder.<net.minecraft.world.entity.player.Player>m_20710_(MobCategory.MISC).m_20698_().m_20716_().m_20699_(0.6F, 1.8F).m_20702_(32).m_20717_(2));
    /**
     * Phantom has no factory here, so creating one gives null; the game's entry builds a Phantom.
     */
    public static final EntityType<Mob> f_20509_ = reg("phantom", Builder.<Mob>m_20710_(MobCategory.MONSTER).m_20699_(0.9F, 0.5F).m_20702_(8));
    public static final EntityType<ItemEntity> f_20461_ = reg("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(20));
    public static final EntityType<Arrow> f_20548_ = reg("arrow", Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20));
    public static final EntityType<ThrownTrident> f_20486_ = reg("trident", Builder.<ThrownTrident>m_20704_(ThrownTrident::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20));
    public static final EntityType<ThrownEnderpearl> f_20484_ = reg("ender_pearl", Builder.<ThrownEnderpearl>m_20704_(ThrownEnderpearl::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10));
    public static final EntityType<AreaEffectCloud> f_20476_ = reg("area_effect_cloud", Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20719_().m_20699_(6.0F, 0.5F).m_20702_(10).m_20717_(Integer.MAX_VALUE));
    public static final EntityType<Boat> f_20552_ = reg("boat", Builder.<Boat>m_20704_(Boat::new, MobCategory.MISC).m_20699_(1.375F, 0.5625F).m_20702_(10));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean serialize, summon, fireImmune;
    private final int clientTrackingRange, updateInterval;
    @Nullable private ResourceLocation vanillaKey;
    @Nullable private String descriptionId;
    @Nullable private ResourceLocation lootTable;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean summon, boolean fireImmune, EntityDimensions dimensions, int trackingRange, int updateInterval) {
        this.factory = factory; this.category = category; this.serialize = serialize; this.summon = summon; this.fireImmune = fireImmune;
        this.dimensions = dimensions; this.clientTrackingRange = trackingRange; this.updateInterval = updateInterval;
    }

    private static <T extends Entity> EntityType<T> reg(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        type.vanillaKey = new ResourceLocation("minecraft", id);
        VANILLA.put(type.vanillaKey, type);
        ForgeRegistries.ENTITY_TYPES.register(type.vanillaKey, type);
        return type;
    }
    /** The vanilla entries by id, for the host's entity type registry. */
    public static Map<ResourceLocation, EntityType<?>> vanilla() { return Collections.unmodifiableMap(VANILLA); }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        if (type.vanillaKey != null) return type.vanillaKey;
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null ? key : new ResourceLocation("minecraft", "pig");
    }

    @Nullable public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    @Nullable public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) { return m_262451_(level, null, null, pos, reason, false, false); }
    @Nullable public T m_262451_(ServerLevel level, @Nullable CompoundTag tag, @Nullable Consumer<T> consumer, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
        T entity = m_262455_(level, tag, consumer, pos, reason, alignPosition, invertY);
        if (entity != null) {
            if (entity instanceof Mob mob && mob.isSpawnCancelled()) return null;
            // Adds only the entity itself; the game adds it together with its passengers.
            level.m_47205_(entity);
        }
        return entity;
    }
    @Nullable public T m_262455_(ServerLevel level, @Nullable CompoundTag tag, @Nullable Consumer<T> consumer, BlockPos pos, MobSpawnType reason, boolean alignPosition, boolean invertY) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // Aligning lifts the entity a fixed one block and the invert flag is ignored; the game
        // measures the offset from the collision shapes of the blocks at the position.
        double y = alignPosition ? pos.m_123342_() + 1 : pos.m_123342_();
        entity.m_7678_(pos.m_123341_() + 0.5, y, pos.m_123343_() + 0.5, net.minecraft.util.Mth.m_14177_(level.m_213780_().m_188501_() * 360.0F), 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(mob.m_20183_()), reason, null, tag);
        }
        if (consumer != null) consumer.accept(entity);
        return entity;
    }

    public net.minecraft.core.Holder.Reference<EntityType<?>> m_204041_() { return new net.minecraft.core.Holder.Reference<>(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256939_, m_20613_(this)), this); }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tag.m_ids().contains(m_20613_(this)); }
    public EntityDimensions m_20680_() { return dimensions; }
    public boolean m_20672_() { return fireImmune; }
    public String m_20675_() { if (descriptionId == null) { ResourceLocation k = m_20613_(this); descriptionId = "entity." + k.m_135827_() + "." + k.m_135815_().replace('/', '.'); } return descriptionId; }
    public Component m_20676_() { return Component.m_237115_(m_20675_()); }
    public ResourceLocation m_20677_() { if (lootTable == null) { ResourceLocation k = m_20613_(this); lootTable = new ResourceLocation(k.m_135827_(), "entities/" + k.m_135815_()); } return lootTable; }
    @Override public String toString() { return "EntityType[" + (vanillaKey != null ? vanillaKey : "?") + "]"; }

    /** Takes the raw type, so that constructor references of entities with several constructors infer their own type (as 002's chained builder calls need). */
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true, summon = true, fireImmune;
        private int clientTrackingRange = 5, updateInterval = 3;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>(null, category); }
        public Builder<T> m_20699_(float width, float height) { this.dimensions = EntityDimensions.m_20395_(width, height); return this; }
        public Builder<T> m_20698_() { this.summon = false; return this; }
        public Builder<T> m_20716_() { this.serialize = false; return this; }
        public Builder<T> m_20719_() { this.fireImmune = true; return this; }
        public Builder<T> m_20702_(int range) { this.clientTrackingRange = range; return this; }
        public Builder<T> m_20717_(int interval) { this.updateInterval = interval; return this; }
        public Builder<T> setTrackingRange(int range) { return m_20702_(range); }
        public Builder<T> setUpdateInterval(int interval) { return m_20717_(interval); }
        /**
         * Drops the value; Forge's builder stores it for the type's velocity-update flag.
         */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        /**
         * Ignores the id; the game's build looks up a data-fixer type by it for types that are
         * saved.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, serialize, summon, fireImmune, dimensions, clientTrackingRange, updateInterval); }
    }
}
