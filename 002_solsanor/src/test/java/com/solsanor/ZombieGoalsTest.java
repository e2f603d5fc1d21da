package com.solsanor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.Lenum.*;
import com.solsanor.client.config.data.*;
import com.solsanor.client.config.data.AttributeConfig.Attribute;
import com.solsanor.client.config.data.ListConfig.PairOfArmor;
import com.solsanor.world.register.RegisterEntityAttributes;
import com.solsanor.world.register.entity.evolutionary.EvoZombie;
import com.solsanor.mod.IMod;
import com.solsanor.world.register.entity.*;
import com.solsanor.world.register.entity.goal.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;

/** GoalAdds on a zombie that joins on day 100, and each goal at work on the flat overworld (surface y = -60). */
class ZombieGoalsTest {
    @TempDir static Path dir;
    static Main game;
    static ServerLevel level;

    @BeforeAll
    static void start() {
        game = Main.start(Dist.CLIENT, dir, "Steve");
        game.player.m_143403_(GameType.CREATIVE);
        level = game.server.m_129783_();
        SpawnerConfig s = EndofdayConfig.getSpawnerConfigsets().get();
        s.spawner_list = new SpawnerConfig.SpawnerListInfo[0];
        for (String k : List.of("fishing_spawn", "explode_spawn", "tnt_place", "throw_place", "entity_bow_place", "entity_shield_place"))
            s.getPairOfDoubles(IMod.SetKey(k)).value = 1;
        EndofdayConfig.getEnableConfigsets().get().getPairOfBoolean(IMod.SetKey("spawn_spawner_enable")).value = true;
        day(100);
    }

    static void day(int d) {
        level.m_8615_(24000L * (d - 1) + 1000);
        game.tick(1);
    }

    @AfterEach
    void clear() {
        for (Entity e : all(Entity.class)) if (!(e instanceof Player)) e.m_146870_();
    }

    /** A zombie spawned at x, z that keeps only the goals of the given classes. */
    static Zombie zombie(double x, double z, Class<?>... keep) {
        level.m_213780_().random().setSeed(7);
        Zombie zombie;
        do zombie = EntityType.f_20501_.m_262496_(level, BlockPos.m_274561_(x, -60, z), MobSpawnType.COMMAND);
        while (zombie == null || zombie.m_6162_()); // a baby never joins (off_zombie_baby_enable is off)
        zombie.m_217043_().random().setSeed(7);
        zombie.f_21345_.m_262460_(g -> List.of(keep).stream().noneMatch(c -> c.isInstance(g)));
        zombie.f_21346_.m_262460_(g -> true);
        return zombie;
    }

    static Villager villager(double x, double y, double z) {
        Villager v = EntityType.f_20492_.m_20615_(level);
        v.m_6034_(x, y, z);
        level.m_7967_(v);
        return v;
    }

    static <T extends Entity> List<T> all(Class<T> c) {
        return level.m_45976_(c, new AABB(-64, -64, -64, 64, 0, 64));
    }

    /** Ticks until the condition holds, at most the given ticks; whether it held. */
    static boolean until(java.util.function.BooleanSupplier c, int ticks) {
        for (int i = 0; i < ticks && !c.getAsBoolean(); i++) game.tick(1);
        return c.getAsBoolean();
    }

    static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block b) {
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1))) level.m_46597_(p, b.m_49966_());
    }

    static boolean has(Mob m, Class<?> c) {
        return m.f_21345_.m_148105_().stream().anyMatch(w -> c.isInstance(w.m_26015_()));
    }

    @Test
    void goalsFollowDaysAndSwitches() {
        Zombie z = zombie(3, 3, Goal.class);
        for (Class<?> c : List.of(FishingTargetGoal.class, PearlUseGoal.class, ZombieExplodeGoal.class, PlaceSpawnerGoal.class,
                BlockBreakerGoal.class, MobBuildUpGoal.class, ZombieDigGoal.class, FlyRidingGoal.class, FindLaddersGoal.class,
                ThrowTNTGoal.class, ThrowTridentGoal.class, ZombieRangedAttackGoal.class, ZombieShieldGoal.class, LeapGoal.class))
            assertTrue(has(z, c), c.getSimpleName());
        EndofdayConfig.getSpawnerConfigsets().get().getPairOfDoubles(IMod.SetKey("fishing_spawn")).value = 0;
        day(30);
        Zombie early = zombie(5, 3, Goal.class);
        EndofdayConfig.getSpawnerConfigsets().get().getPairOfDoubles(IMod.SetKey("fishing_spawn")).value = 1;
        day(100);
        assertTrue(has(early, FindLaddersGoal.class) && !has(early, FishingTargetGoal.class) && !has(early, BlockBreakerGoal.class));
    }

    @Test
    void targetsListedEntityThroughWalls() {
        Zombie z = zombie(10.5, 10.5, NearestAttackTargetGoal.class);
        Villager far = villager(10.5, -60, 16.5);
        EntityType.f_20558_.m_262496_(level, new BlockPos(10, -60, 12), MobSpawnType.COMMAND);
        fill(8, -60, 13, 13, -58, 13, Blocks.f_50069_);
        boolean ok = until(() -> z.m_5448_() == far, 300);
        if (!ok) System.out.println("DEBUG z " + z.m_20182_() + " removed " + z.m_213877_() + " far " + far.m_20182_() + " alive " + far.m_6084_() + " xray " + z.m_21133_(RegisterEntityAttributes.XRAY_FOLLOW_RANGE) + " goals " + z.f_21345_.m_148105_().size() + " target " + z.m_5448_() + " day " + level.m_46468_() + " ents " + all(Entity.class));
        assertTrue(ok);
    }

    @Test
    void breaksBuildsAndBridges() {
        Zombie z = zombie(20.5, 0.5, BlockBreakerGoal.class, ZombieAttackGoal.class);
        z.m_6710_(villager(20.5, -60, 6.5));
        fill(20, -60, 2, 20, -59, 2, Blocks.f_50069_);
        Zombie builder = zombie(-10.5, 0.5, MobBuildUpGoal.class);
        fill(-14, -56, 0, -12, -56, 0, Blocks.f_50069_);
        builder.m_6710_(villager(-12.5, -55, 0.5));
        Zombie bridger = zombie(50.5, -40.5, BlockBuildBridGeGoal.class);
        bridger.m_146922_(0);
        fill(50, -62, -40, 50, -61, -37, Blocks.f_50016_);
        level.m_46597_(new BlockPos(50, -60, -36), Blocks.f_50069_.m_49966_());
        bridger.m_6710_(villager(50.5, -59, -35.5));
        assertTrue(until(() -> level.m_8055_(new BlockPos(20, -59, 2)).m_60795_(), 400));
        assertTrue(until(() -> level.m_8055_(new BlockPos(-11, -60, 0)).m_60734_() == Blocks.f_50652_, 400));
        assertTrue(until(() -> level.m_8055_(new BlockPos(50, -61, -40)).m_60734_() == Blocks.f_50652_, 400));
    }

    @Test
    void findsAndClimbsLadder() {
        Zombie z = zombie(30.5, 20.5, FindLaddersGoal.class, ClimbLaddersGoal.class);
        fill(34, -60, 20, 34, -52, 20, Blocks.f_50155_);
        fill(33, -53, 21, 35, -53, 23, Blocks.f_50069_);
        z.m_6710_(villager(34.5, -52, 22.5));
        boolean ok = until(() -> z.m_20186_() > -56, 400);
        if (!ok) System.out.println("DEBUG ladder z " + z.m_20182_() + " target " + z.m_5448_() + " ladder " + level.m_8055_(new BlockPos(34, -60, 20)) + level.m_8055_(new BlockPos(34, -55, 20)) + " ents " + all(Entity.class));
        assertTrue(ok);
    }

    @Test
    void leapsFollowsAndSwims() {
        Zombie leaper = zombie(-20.5, 20.5, LeapGoal.class);
        leaper.m_6710_(villager(-20.5, -60, 26.5));
        assertTrue(until(() -> leaper.m_20186_() > -59.9 && leaper.m_20189_() > 21.5, 100));
        Zombie follower = zombie(30.5, -50.5, FollowOthersGoal.class);
        Zombie other = zombie(30.5, -60.5);
        assertTrue(until(() -> follower.m_20270_(other) < 7, 600));
        fill(-41, -60, 40, -39, -55, 42, Blocks.f_49990_);
        Zombie swimmer = zombie(-40, 41, ZombieSwimGoal.class);
        assertTrue(until(() -> swimmer.m_20186_() > -57, 200));
    }

    @Test
    void throwsPearlToFarTarget() {
        Zombie z = zombie(40.5, -20.5, PearlUseGoal.class);
        z.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42584_));
        z.m_6710_(villager(40.5, -60, -8.5));
        game.tick(80);
        assertTrue(z.m_21205_().m_41619_() && z.m_20189_() > -14);
    }

    @Test
    void raisesShieldAndExplodes() {
        Zombie z = zombie(40.5, 30.5, ZombieShieldGoal.class);
        Arrow a = new Arrow(level, 40.5, -59.3, 32.5);
        a.m_20334_(0, 0, -0.3);
        level.m_7967_(a);
        assertTrue(until(z::m_21254_, 10));
        Zombie bomber = zombie(-40.5, -30.5, ZombieExplodeGoal.class);
        Villager v = villager(-40.5, -60, -27.5);
        bomber.m_6710_(v);
        assertTrue(until(bomber::m_213877_, 300) && v.m_21223_() < v.m_21233_() && level.m_8055_(new BlockPos(-41, -61, -31)).m_60795_());
    }

    @Test
    void placesSpawnerNearPlayer() {
        Zombie z = zombie(3.5, 0.5, PlaceSpawnerGoal.class);
        BlockPos[] p = new BlockPos[1];
        assertTrue(until(() -> level.m_8055_(p[0] = z.m_20183_().m_121945_(z.m_6350_())).m_60734_() == Blocks.f_50085_, 1500));
        level.m_46597_(p[0], Blocks.f_50016_.m_49966_());
    }

    @Test
    void throwsTntTridentAndArrows() {
        Zombie z = zombie(0.5, -40.5, ThrowTNTGoal.class, ThrowTridentGoal.class, ZombieRangedAttackGoal.class);
        List<Item> items = List.of(Items.f_41996_, Items.f_42713_, Items.f_42411_);
        List<Class<? extends Entity>> thrown = List.of(ThrownTNTEntity.class, ThrownTrident.class, Arrow.class);
        for (int i = 0; i < 3; i++) {
            Villager v = villager(0.5 + 4 * i - 4, -60, -32.5);
            z.m_6710_(v);
            z.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(items.get(i)));
            boolean seen = false;
            for (int t = 0; t < 70; t++, game.tick(1)) seen |= !all(thrown.get(i)).isEmpty();
            assertTrue(seen, items.get(i).toString());
        }
        assertTrue(level.m_8055_(new BlockPos(-4, -61, -33)).m_60795_());
    }

    @Test
    void breaksVehicleFishesFliesAndDigs() {
        Zombie rider = zombie(-50.5, 0.5, BreakVehicleGoal.class);
        Boat boat = EntityType.f_20552_.m_262496_(level, new BlockPos(-50, -60, 0), MobSpawnType.COMMAND);
        rider.m_7998_(boat, true);
        Zombie fisher = zombie(-50.5, 20.5, FishingTargetGoal.class);
        fisher.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42523_));
        Villager fish = villager(-50.5, -60, 29.5);
        fisher.m_6710_(fish);
        Zombie flyer = zombie(-50.5, -20.5, FlyRidingGoal.class);
        fill(-51, -60, -16, -51, -53, -16, Blocks.f_50069_);
        flyer.m_6710_(villager(-50.5, -52, -15.5));
        Zombie digger = zombie(-30.5, -50.5, ZombieDigGoal.class);
        level.m_46597_(new BlockPos(-27, -60, -50), Blocks.f_50087_.m_49966_());
        assertTrue(until(() -> flyer.m_20202_() instanceof FlyingSummonEntity && flyer.m_20186_() > -54, 200));
        assertTrue(boat.m_213877_() && fish.m_20189_() < 28.5);
        assertTrue(until(() -> level.m_8055_(new BlockPos(-27, -60, -50)).m_60795_(), 3000));
    }

    @Test
    void equipsOnceBetweenEvolveAndOffDays() {
        ListConfig l = EndofdayConfig.getListConfigsets().get();
        PairOfArmor.Armor none = new PairOfArmor.Armor("minecraft:iron_boots", "", 0.0, EquipmentSlot.FEET, 1);
        l.armor_set = new PairOfArmor[]{new PairOfArmor("k", new PairOfArmor.Armor("minecraft:iron_helmet", "", 1.0, EquipmentSlot.HEAD, 50),
                new PairOfArmor.Armor("minecraft:iron_chestplate", "{Damage:5}", 1.0, EquipmentSlot.CHEST, 1),
                new PairOfArmor.Armor("minecraft:iron_leggings", "", 1.0, EquipmentSlot.LEGS, 101), none, none)};
        Zombie z = zombie(0.5, 10.5);
        assertEquals(Items.f_42468_, z.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertEquals(5, z.m_6844_(EquipmentSlot.CHEST).m_41783_().m_128451_("Damage"));
        assertTrue(z.m_6844_(EquipmentSlot.LEGS).m_41619_() && z.m_6844_(EquipmentSlot.FEET).m_41619_());
        Zombie again = EntityType.f_20501_.m_20615_(level);
        again.getPersistentData().m_128379_("isAttribute", true);
        level.m_7967_(again);
        day(101);
        Zombie late = zombie(2.5, 10.5);
        day(100);
        assertTrue(again.m_6844_(EquipmentSlot.HEAD).m_41619_() && late.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertFalse(late.getPersistentData().m_128441_("isAttribute"));
    }

    @Test
    void attributesScaleByDayAndCompute() {
        AttributeConfig c = EndofdayConfig.getAttributeConfigsets().get();
        Attribute[] old = c.attribute;
        AttributeEnum[] types = {AttributeEnum.HEALTH, AttributeEnum.ATTACK_DAMAGE, AttributeEnum.ATTACK_SPEED, AttributeEnum.ARMOR,
                AttributeEnum.MOVE_SPEED, AttributeEnum.FOLLOW_RANGE, AttributeEnum.XRAY_FOLLOW_RANGE, AttributeEnum.BUILD_SPEED, AttributeEnum.BREAKER_SPEED};
        AttributeCompute[] modes = {AttributeCompute.ADD, AttributeCompute.MULTIPLY, AttributeCompute.NONE, AttributeCompute.SUBTRACT,
                AttributeCompute.DIVIDE, AttributeCompute.NONE, AttributeCompute.NONE, AttributeCompute.NONE, AttributeCompute.MULTIPLY};
        double[] values = {1, 0.5, 1.5, 98, 1e4, 5, 7, 3, 2};
        c.attribute = new Attribute[10];
        for (int i = 0; i < 9; i++) c.attribute[i] = new Attribute("a" + i, types[i], 100, 100, values[i], modes[i]);
        c.attribute[9] = new Attribute("late", AttributeEnum.HEALTH, 101, 200, 50, AttributeCompute.NONE);
        Zombie plain = EntityType.f_20501_.m_20615_(level), z = zombie(0.5, 12.5);
        c.attribute = old;
        List<net.minecraft.world.entity.ai.attributes.Attribute> attrs = List.of(Attributes.f_22276_, Attributes.f_22281_,
                Attributes.f_22284_, Attributes.f_22279_, Attributes.f_22277_, RegisterEntityAttributes.XRAY_FOLLOW_RANGE);
        double[] added = {101, 50, 2, 0.01, 5, 7};
        for (int i = 0; i < 6; i++) assertEquals(plain.m_21133_(attrs.get(i)) + added[i], z.m_21051_(attrs.get(i)).m_22115_(), 1e-9, "" + i);
        assertEquals(3, z.m_21133_(RegisterEntityAttributes.BuildSpeed));
        assertEquals(2 * plain.m_21133_(RegisterEntityAttributes.BreakerSpeed), z.m_21133_(RegisterEntityAttributes.BreakerSpeed));
        assertEquals(z.m_21233_(), z.m_21223_());
    }

    @Test
    void fourthKillEvolvesTheZombie() {
        Zombie killer = zombie(-10.5, -10.5);
        for (int i = 0; i < 4; i++) villager(-10.5, -60, -8.5).m_6469_(killer.m_269291_().m_269333_(killer), 1000);
        assertTrue(killer.m_213877_());
        EvoZombie evo = all(EvoZombie.class).get(0);
        assertEquals(-9, evo.m_20183_().m_123343_());
        evo.setAnimation("attack");
        game.tick(1);
        assertEquals("attack", evo.animationprocedure);
        evo.animationprocedure = "empty";
        game.tick(1);
        assertEquals("empty", evo.animationprocedure);
    }
}
