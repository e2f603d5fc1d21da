/*
 * Runs the mod's zombie goals in one shared game that start() boots once in a temporary directory,
 * then advances it with until() while the helpers place zombies, villagers and blocks at separate
 * x and z spots inside the box from -64 to 64. All tests share the level, the day value that day()
 * writes and the config singletons. A test that changes the day, the switches or the attribute
 * list sets it back, and clear() calls m_146870_ on every non-player entity in the box after each
 * test. zombie() keeps only the goal classes a test names, so each test watches just those goals.
 */
package com.solsanor;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.Lenum.*;
import com.solsanor.client.config.data.*;
import com.solsanor.client.config.data.AttributeConfig.Attribute;
import com.solsanor.client.config.data.ListConfig.PairOfArmor.Armor;
import com.solsanor.mod.IMod;
import com.solsanor.world.register.RegisterEntityAttributes;
import com.solsanor.world.register.entity.*;
import com.solsanor.world.register.entity.evolutionary.EvoZombie;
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

/** Zombies joining on day 100: equipment, attributes, GoalAdds, each goal at work on the flat overworld, evolution. */
class ZombieGoalsTest {
  @TempDir static Path dir;
  static Main game;
  static ServerLevel level;
  static final Block STONE = Blocks.f_50069_, COBBLE = Blocks.f_50652_, AIR = Blocks.f_50016_;

  @BeforeAll
  static void start() {
    game = Main.start(Dist.CLIENT, dir, "Steve");
    game.player.m_143403_(GameType.CREATIVE);
    level = game.server.m_129783_();
    // Replaces the configured spawner list with a zero-length array for the whole run.
    EndofdayConfig.getSpawnerConfigsets().get().spawner_list = new SpawnerConfig.SpawnerListInfo[0];
    set(1, true, "fishing_spawn", "explode_spawn", "tnt_place", "throw_place", "entity_bow_place", "entity_shield_place");
    day(100);
  }

  /**
   * Writes on to both enable keys and roll to every key in rolls. With no keys given it writes
   * only fishing_spawn and explode_spawn, so set(0, false) leaves tnt_place and the other place
   * rolls at 1.
   */
  static void set(double roll, boolean on, String... rolls) {
    for (String k : List.of("ues_pearl_enable", "spawn_spawner_enable")) EndofdayConfig.getEnableConfigsets().get().getPairOfBoolean(IMod.SetKey(k)).value = on;
    for (String k : rolls.length > 0 ? rolls : new String[]{"fishing_spawn", "explode_spawn"})
      EndofdayConfig.getSpawnerConfigsets().get().getPairOfDoubles(IMod.SetKey(k)).value = roll;
  }

  static void day(int d) {
    // 24000 * d - 23000 equals 24000 * (d - 1) + 1000, so day(100) writes 2,377,000 and day(30)
    // writes 697,000. One tick then runs before the caller goes on.
    level.m_8615_(24000L * d - 23000);
    game.tick(1);
  }

  @AfterEach
  void clear() {
    // Players are skipped so the game's own player stays for every test. Only entities inside the
    // box that all() scans are affected.
    for (Entity e : all(Entity.class)) if (!(e instanceof Player)) e.m_146870_();
  }

  static Zombie zombie(double x, double z, Class<?>... keep) {
    // Seed 7 is set before spawning, and again on the zombie below, so spawns and the zombie's
    // later rolls repeat from run to run.
    level.m_213780_().random().setSeed(7);
    Zombie m;
    // Spawns are retried at y -60 until one returns non-null with m_6162_ false.
    do m = EntityType.f_20501_.m_262496_(level, BlockPos.m_274561_(x, -60, z), MobSpawnType.COMMAND); while (m == null || m.m_6162_());
    m.m_217043_().random().setSeed(7);
    // The predicate is true for goals matching none of the keep classes. With no keep classes it
    // is true for every goal, and passing Goal.class makes it false for all of them, since every
    // goal is a Goal.
    m.f_21345_.m_262460_(g -> List.of(keep).stream().noneMatch(c -> c.isInstance(g)));
    m.f_21346_.m_262460_(g -> true);
    return m;
  }

  static Villager villager(double x, double y, double z) {
    Villager v = EntityType.f_20492_.m_20615_(level);
    v.m_6034_(x, y, z);
    // Returns null when m_7967_ is false, and callers pass that straight on.
    return level.m_7967_(v) ? v : null;
  }

  static <T extends Entity> List<T> all(Class<T> c) {
    // The box spans -64 to 64 in x and z but only -64 to 0 in y, which covers the flat ground at
    // -60 and the build heights the tests use.
    return level.m_45976_(c, new AABB(-64, -64, -64, 64, 0, 64));
  }

  static boolean until(java.util.function.BooleanSupplier c, int ticks) {
    // The condition is checked before each tick, so one that already holds costs no tick. The
    // final check after at most ticks ticks gives the result.
    for (int i = 0; i < ticks && !c.getAsBoolean(); i++) game.tick(1);
    return c.getAsBoolean();
  }

  static Block at(int x, int y, int z) {
    return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
  }

  static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block b) {
    // Tests pass equal corners to set a single block.
    for (BlockPos p : BlockPos.m_121940_(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1))) level.m_46597_(p, b.m_49966_());
  }

  static boolean has(Mob m, Class<?> c) {
    // True when any entry of f_21345_ wraps a goal of class c, whether or not it is running.
    // running() below also needs m_7620_.
    return m.f_21345_.m_148105_().stream().anyMatch(w -> c.isInstance(w.m_26015_()));
  }

  @Test
  void goalsFollowDaysAndSwitches() {
    // Goal.class keeps every goal, so this sees all that were added on day 100 with the switches
    // on.
    var z = zombie(3, 3, Goal.class);
    var switched = List.of(FishingTargetGoal.class, ZombieExplodeGoal.class, PearlUseGoal.class, PlaceSpawnerGoal.class);
    assertTrue(switched.stream().allMatch(c -> has(z, c)));
    set(0, false);
    var off = zombie(5, 3, Goal.class);
    // At day 30 (697,000) the early zombie is expected to carry FindLaddersGoal but not
    // BlockBreakerGoal.
    day(30);
    var early = zombie(7, 3, Goal.class);
    set(1, true);
    day(100);
    assertTrue(switched.stream().noneMatch(c -> has(off, c)));
    assertTrue(has(early, FindLaddersGoal.class) && !has(early, BlockBreakerGoal.class));
  }

  @Test
  void targetsListedEntityThroughWalls() {
    // The zombie sits at z 10.5 and the villager at z 16.5. A stone wall at z 13 lies between
    // them, and another entity spawns nearer, at z 12. The test expects the far villager as the
    // target within 300 ticks.
    var z = zombie(10.5, 10.5, NearestAttackTargetGoal.class);
    var far = villager(10.5, -60, 16.5);
    EntityType.f_20558_.m_262496_(level, new BlockPos(10, -60, 12), MobSpawnType.COMMAND);
    fill(8, -60, 13, 13, -58, 13, STONE);
    assertTrue(until(() -> z.m_5448_() == far, 300));
  }

  @Test
  void breaksBuildsAndBridges() {
    zombie(20.5, 0.5, BlockBreakerGoal.class, ZombieAttackGoal.class).m_6710_(villager(20.5, -60, 6.5));
    fill(20, -60, 2, 20, -59, 2, STONE);
    // The stone at y -56 is a ledge for the villager placed at y -55. The zombie is expected to
    // lay cobblestone at (-11, -60, 0) below it.
    fill(-14, -56, 0, -12, -56, 0, STONE);
    zombie(-10.5, 0.5, MobBuildUpGoal.class).m_6710_(villager(-12.5, -55, 0.5));
    var bridger = zombie(50.5, -40.5, BlockBuildBridGeGoal.class);
    bridger.m_146922_(0);
    // This opens a two-deep gap at x 50 from z -40 to -37, with stone at z -36 for the villager.
    // The bridger is expected to fill (50, -61, -40) with cobblestone.
    fill(50, -62, -40, 50, -61, -37, AIR);
    fill(50, -60, -36, 50, -60, -36, STONE);
    bridger.m_6710_(villager(50.5, -59, -35.5));
    assertTrue(until(() -> at(20, -59, 2) == AIR, 400));
    assertTrue(until(() -> at(-11, -60, 0) == COBBLE, 400));
    assertTrue(until(() -> at(50, -61, -40) == COBBLE, 400));
  }

  @Test
  void findsAndClimbsLadder() {
    var z = zombie(30.5, 20.5, FindLaddersGoal.class, ClimbLaddersGoal.class);
    // A column of f_50155_ rises at x 34, z 20 from y -60 to -52 beside a stone platform at y -53.
    // The zombie must rise above y -56.
    fill(34, -60, 20, 34, -52, 20, Blocks.f_50155_);
    fill(33, -53, 21, 35, -53, 23, STONE);
    z.m_6710_(villager(34.5, -52, 22.5));
    assertTrue(until(() -> z.m_20186_() > -56, 400));
  }

  @Test
  void leapsFollowsAndSwims() {
    var leaper = zombie(-20.5, 20.5, LeapGoal.class);
    leaper.m_6710_(villager(-20.5, -60, 26.5));
    // Spawned at y -60, the leaper must rise above -59.9 and pass z 21.5 within 100 ticks.
    assertTrue(until(() -> leaper.m_20186_() > -59.9 && leaper.m_20189_() > 21.5, 100));
    var follower = zombie(30.5, -50.5, FollowOthersGoal.class);
    int[] idle = {0};
    // The one-slot array lets the anonymous goal count its own ticks. It asks for MOVE at priority
    // 8, so its count shows whether the follow goal left MOVE free.
    follower.f_21345_.m_25352_(8, new Goal() {
      { m_7021_(java.util.EnumSet.of(Goal.Flag.MOVE)); }
      public boolean m_8036_() { return true; }
      public void m_8037_() { idle[0]++; }
    });
    game.tick(30);
    assertTrue(idle[0] >= 14, "with no partner the follow goal leaves a lower goal running: " + idle[0]);
    // With no keep classes the partner keeps no goals. Starting 10 blocks away, the follower must
    // close to under 7 by itself.
    var other = zombie(30.5, -60.5);
    assertTrue(until(() -> follower.m_20270_(other) < 7, 600));
    // Fills a 3 by 3 column from y -60 to -55 with f_49990_ around the swimmer's spawn at (-40,
    // 41).
    fill(-41, -60, 40, -39, -55, 42, Blocks.f_49990_);
    var swimmer = zombie(-40, 41, ZombieSwimGoal.class);
    assertTrue(until(() -> swimmer.m_20186_() > -57, 200));
  }

  @Test
  void pearlsShieldsAndExplodes() {
    var z = zombie(40.5, -20.5, PearlUseGoal.class);
    z.m_8061_(MAINHAND, new ItemStack(Items.f_42584_));
    z.m_6710_(villager(40.5, -60, -8.5));
    // Both the emptied main hand and the move from z -20.5 past -14 toward the villager at -8.5
    // must hold together.
    assertTrue(until(() -> z.m_21205_().m_41619_() && z.m_20189_() > -14, 200));
    var shield = zombie(40.5, 30.5, ZombieShieldGoal.class);
    // The arrow starts 2 blocks in front of the shield zombie and moves 0.3 per tick in -z, so it
    // arrives in about 7 ticks, inside the 10-tick limit.
    var a = new Arrow(level, 40.5, -59.3, 32.5);
    a.m_20334_(0, 0, -0.3);
    level.m_7967_(a);
    assertTrue(until(shield::m_21254_, 10));
    var bomber = zombie(-40.5, -30.5, ZombieExplodeGoal.class);
    var v = villager(-40.5, -60, -27.5);
    bomber.m_6710_(v);
    // (-41, -61, -31) is the ground block under the bomber's spawn point at x -40.5, z -30.5.
    assertTrue(until(bomber::m_213877_, 300) && v.m_21223_() < v.m_21233_() && at(-41, -61, -31) == AIR);
  }

  @Test
  void placesSpawnerNearPlayer() {
    var z = zombie(3.5, 0.5, PlaceSpawnerGoal.class);
    BlockPos[] p = new BlockPos[1];
    // p[0] is recomputed on each check as the block next to the zombie in its m_6350_ direction.
    // This keeps the last position for the next assert.
    assertTrue(until(() -> level.m_8055_(p[0] = z.m_20183_().m_121945_(z.m_6350_())).m_60734_() == Blocks.f_50085_, 1500));
    assertTrue(until(() -> level.m_8055_(p[0]).m_60734_() == AIR, 301), "the spawner goes after its 300-tick lifetime");
  }

  @Test
  void throwsTntTridentAndArrows() {
    var z = zombie(0.5, -40.5, ThrowTNTGoal.class, ThrowTridentGoal.class, ZombieRangedAttackGoal.class);
    var items = List.of(Items.f_41996_, Items.f_42713_, Items.f_42411_);
    var thrown = List.of(ThrownTNTEntity.class, ThrownTrident.class, Arrow.class);
    // The targets stand at x -3.5, 0.5 and 4.5. Earlier throws are not cleared, but each round
    // waits only for its own entity class.
    for (int i = 0; i < 3; i++) {
      z.m_6710_(villager(4 * i - 3.5, -60, -32.5));
      z.m_8061_(MAINHAND, new ItemStack(items.get(i)));
      var c = thrown.get(i);
      assertTrue(until(() -> !all(c).isEmpty(), 70));
    }
    // (-4, -61, -33) is the ground under the first villager at x -3.5, z -32.5.
    assertTrue(until(() -> at(-4, -61, -33) == AIR, 100));
  }

  @Test
  void breaksVehicleFishesFliesAndDigs() {
    var boat = EntityType.f_20552_.m_262496_(level, new BlockPos(-50, -60, 0), MobSpawnType.COMMAND);
    zombie(-50.5, 0.5, BreakVehicleGoal.class).m_7998_(boat, true);
    var fisher = zombie(-50.5, 20.5, FishingTargetGoal.class);
    fisher.m_8061_(OFFHAND, new ItemStack(Items.f_42523_));
    var fish = villager(-50.5, -60, 29.5);
    fisher.m_6710_(fish);
    var flyer = zombie(-50.5, -20.5, FlyRidingGoal.class);
    // A stone column from y -60 to -53 carries the villager at y -52. The flyer must ride a
    // FlyingSummonEntity above y -54.
    fill(-51, -60, -16, -51, -53, -16, STONE);
    flyer.m_6710_(villager(-50.5, -52, -15.5));
    zombie(-30.5, -50.5, ZombieDigGoal.class);
    fill(-27, -60, -50, -27, -60, -50, Blocks.f_50087_);
    assertTrue(until(() -> flyer.m_20202_() instanceof FlyingSummonEntity && flyer.m_20186_() > -54, 200));
    assertTrue(boat.m_213877_() && fish.m_20189_() < 28.5);
    assertTrue(until(() -> at(-27, -60, -50) == AIR, 3000));
  }

  static boolean running(Mob m, Class<?> c) {
    return m.f_21345_.m_148105_().stream().anyMatch(w -> w.m_7620_() && c.isInstance(w.m_26015_()));
  }

  @Test
  void digsOnTheTickThreadBesideItAndDropsAGoneBlock() {
    fill(56, -60, 56, 56, -60, 56, Blocks.f_50087_);
    List<Thread> readers = new java.util.ArrayList<>();
    level.m_151523_(new net.minecraft.world.level.block.entity.ChestBlockEntity(new BlockPos(56, -60, 56), Blocks.f_50087_.m_49966_()) {
      @Override public net.minecraft.world.level.block.state.BlockState m_58900_() { readers.add(Thread.currentThread()); return super.m_58900_(); }
    });
    var still = zombie(57.5, 56.5, ZombieDigGoal.class);
    // Sets this attribute's value to 0 on the still zombie.
    still.m_21051_(Attributes.f_22279_).m_22100_(0);
    assertTrue(until(() -> at(56, -60, 56) == AIR, 200), "a zombie on the block's +x side digs it");
    // Needs at least one read, with every read on the test's own thread, the one that calls
    // game.tick.
    assertTrue(!readers.isEmpty() && readers.stream().allMatch(t -> t == Thread.currentThread()), "the search reads the world on the tick thread");
    var digger = zombie(52.5, 40.5, ZombieDigGoal.class);
    fill(56, -60, 40, 56, -60, 40, Blocks.f_50087_);
    // The digger's goal must start on the block at (56, -60, 40) before that block is replaced
    // with air. The second block is then placed 4 blocks away, in z, from the digger.
    assertTrue(until(() -> running(digger, ZombieDigGoal.class), 100));
    fill(56, -60, 40, 56, -60, 40, AIR);
    fill(52, -60, 44, 52, -60, 44, Blocks.f_50087_);
    assertTrue(until(() -> at(52, -60, 44) == AIR, 400), "a block removed by another cause is given up for the next one");
  }

  static Armor armor(String id, String tag, double p, EquipmentSlot slot, int day) {
    // Prefixes the id with "minecraft:".
    return new Armor("minecraft:" + id, tag, p, slot, day);
  }

  @Test
  void equipsOnceBetweenEvolveAndOffDays() {
    // At day 100 the test expects the helmet (day 50) and the tagged chestplate (day 1). It
    // expects no leggings, whose day 101 is past, and no boots, whose roll is 0.
    EndofdayConfig.getListConfigsets().get().armor_set = new ListConfig.PairOfArmor[]{new ListConfig.PairOfArmor("k", armor("iron_helmet", "", 1, HEAD, 50),
        armor("iron_chestplate", "{Damage:5}", 1, CHEST, 1), armor("iron_leggings", "", 1, LEGS, 101), armor("iron_boots", "", 0, FEET, 1), armor("iron_boots", "", 0, FEET, 1))};
    var z = zombie(0.5, 10.5);
    assertEquals(Items.f_42468_, z.m_6844_(HEAD).m_41720_());
    assertEquals(5, z.m_6844_(CHEST).m_41783_().m_128451_("Damage"));
    assertTrue(z.m_6844_(LEGS).m_41619_() && z.m_6844_(FEET).m_41619_());
    var again = EntityType.f_20501_.m_20615_(level);
    again.getPersistentData().m_128379_("isAttribute", true);
    level.m_7967_(again);
    day(101);
    var late = zombie(2.5, 10.5);
    // Restores day 100 for the other tests.
    day(100);
    assertTrue(again.m_6844_(HEAD).m_41619_() && late.m_6844_(HEAD).m_41619_());
    assertFalse(late.getPersistentData().m_128441_("isAttribute"));
  }

  @Test
  void attributesScaleByDayAndCompute() {
    var c = EndofdayConfig.getAttributeConfigsets().get();
    var old = c.attribute;
    String[] spec = {"HEALTH ADD 1", "ATTACK_DAMAGE MULTIPLY .5", "ARMOR SUBTRACT 98", "MOVE_SPEED DIVIDE 1e4", "FOLLOW_RANGE NONE 5",
        "XRAY_FOLLOW_RANGE NONE 7", "ATTACK_SPEED NONE 1", "BUILD_SPEED NONE 3", "BREAKER_SPEED MULTIPLY 2", "HEALTH NONE 50"};
    c.attribute = new Attribute[spec.length];
    for (int i = 0; i < spec.length; i++) {
      String[] p = spec[i].split(" ");
      // The first nine rows get 100 in the fifth argument and the tenth row gets 101, so "HEALTH
      // NONE 50" is the row expected not to apply on day 100.
      c.attribute[i] = new Attribute("a" + i, AttributeEnum.valueOf(p[0]), i < 9 ? 100 : 101, 200, Double.parseDouble(p[2]), AttributeCompute.valueOf(p[1]));
    }
    Zombie plain = EntityType.f_20501_.m_20615_(level), z = zombie(0.5, 12.5);
    // Restored before the asserts, so a failure cannot leak into other tests.
    c.attribute = old;
    var attrs = List.of(Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22284_, Attributes.f_22279_, Attributes.f_22277_,
        RegisterEntityAttributes.XRAY_FOLLOW_RANGE, RegisterEntityAttributes.BuildSpeed, RegisterEntityAttributes.BreakerSpeed);
    // The first four gains equal 100 combined with the row's value by its operation: 100 + 1, 100
    // × .5, 100 − 98 and 100 ÷ 1e4.
    double[] added = {101, 50, 2, 0.01, 5, 7, -1, 4};
    // plain is made with m_20615_ and never added to the level, so it gives the baseline values.
    for (int i = 0; i < 8; i++) assertEquals(plain.m_21133_(attrs.get(i)) + added[i], z.m_21051_(attrs.get(i)).m_22115_(), 1e-9);
    assertEquals(z.m_21233_(), z.m_21223_());
  }

  @Test
  void fourthKillEvolvesTheZombie() {
    var killer = zombie(-10.5, -10.5);
    // Each of the four villagers is hurt for 1000 through a source from the killer.
    for (int i = 0; i < 4; i++) villager(-10.5, -60, -8.5).m_6469_(killer.m_269291_().m_269333_(killer), 1000);
    assertTrue(killer.m_213877_());
    EvoZombie evo = all(EvoZombie.class).get(0);
    // The villagers stood at z -8.5, block -9, while the killer stood at block -11.
    assertEquals(-9, evo.m_20183_().m_123343_());
    evo.setAnimation("attack");
    game.tick(1);
    assertEquals("attack", evo.animationprocedure);
    // Writing the field directly must survive a tick unchanged, unlike the setAnimation call
    // above.
    evo.animationprocedure = "empty";
    game.tick(1);
    assertEquals("empty", evo.animationprocedure);
  }
}
