/*
 * Runs one client game, started once for the whole class, through chosen days and times of day and
 * checks how the mod reacts: the shared GameOveral state, timed and blood-moon messages, spawn
 * waves, spawn replacement, zombie drops, resistance by day, mob effects, per-player data and the
 * HUD. Tests reach the world only through the static helpers: at() moves the clock, hordeNight()
 * sets the two hordeday scores and then moves to night, and clearMobs() removes non-player
 * entities and empties joined. The level, the config objects and the listener are shared by every
 * test, so several tests end by restoring the config or removing the mobs they made.
 */
package com.solsanor;

import static org.junit.jupiter.api.Assertions.*;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.Lenum.*;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.client.config.data.MobEffectConfig.effect;
import com.solsanor.events.capabilities.*;
import com.solsanor.mod.*;
import com.solsanor.mod.overal.GameOveral;
import com.solsanor.network.*;
import java.nio.file.Path;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.scores.Objective;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class DayCycleTest {
    @TempDir static Path dir;
    static Main game;
    static ServerLevel level;
    static Objective horde;
    /**
     * Shared state object that tests read and overwrite directly; nothing resets it between tests.
     */
    static final GameOveral O = GameOveral.OveralData;
    /**
     * Filled by the listener added in start() with the entity of every join event; clearMobs()
     * empties it, so spawnWaves inspects only entities that joined after that point.
     */
    static final List<Entity> joined = new ArrayList<>();
    static final EntityType<?> ZOMBIE = EntityType.f_20501_, CREEPER = EntityType.f_20558_;

    @BeforeAll static void start() {
        game = Main.start(Dist.CLIENT, dir, "Steve");
        game.player.m_143403_(GameType.CREATIVE);
        level = game.server.m_129783_();
        horde = level.m_6188_().addObjective("hordeday", Component.m_237113_("h"));
        // Keeps the wave day at 999 by default; spawnWaves sets it to 0 only while it wants waves
        // and puts 999 back straight after.
        day("spawner_mobs_day", 999);
        // An empty replace list keeps spawns unchanged, except inside
        // replacedSpawnsAndBabyZombies, which sets its own rule and clears it again.
        list().replace_list = new ListConfig.ReplaceList[0];
        // Normal priority, and false means events already cancelled are not recorded.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, EntityJoinLevelEvent.class, e -> joined.add(e.getEntity()));
    }

    /**
     * Changes the live config entry found under IMod.SetKey(k); nothing is written to disk here.
     */
    static void day(String k, int d) { EndofdayConfig.getDayConfigsets().get().getPairOfInts(IMod.SetKey(k)).Day = d; }
    static void on(String k, boolean v) { EndofdayConfig.getEnableConfigsets().get().getPairOfBoolean(IMod.SetKey(k)).value = v; }
    static ListConfig list() { return EndofdayConfig.getListConfigsets().get(); }
    /**
     * Sets one tick before the wanted time and then ticks once. For example, at(3, 2000) passes
     * 2*24000 + 1999 = 49999, and dayClock then expects day 3 and time 2000.
     */
    static void at(int d, int time) { level.m_8615_((d - 1) * 24000L + time - 1); game.tick(1); }
    static List<String> msgs() { return game.player.receivedMessages.stream().map(Component::getString).toList(); }
    /**
     * Returns the configured message with every <...> tag removed, so it can be compared with
     * received plain text: "<color:#ff0000>X</color>" becomes "X". Returns null when no entry has
     * the key.
     */
    static String text(String key) { for (var m : list().msg_set) if (m.key.equals(key)) return m.Value.replaceAll("<[^>]+>", ""); return null; }
    static List<Entity> all() { List<Entity> l = new ArrayList<>(); level.m_142646_().m_142273_().forEach(l::add); return l; }
    static long count(EntityType<?> t) { return all().stream().filter(e -> e.m_6095_() == t && !e.m_213877_()).count(); }
    /**
     * Players are kept; joined is cleared so later checks see only new arrivals.
     */
    static void clearMobs() { all().stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_); joined.clear(); }
    static Zombie zombie(double x, double z, boolean baby) { Zombie e = EntityType.f_20501_.m_20615_(level); e.m_6863_(baby); e.m_6034_(x, -60, z); level.m_7967_(e); return e; }
    static Zombie zombie(double x, double z) { return zombie(x, z, false); }
    /**
     * Ticks one at a time, at most 400 times, and stops as soon as the condition holds; the test
     * fails if it still does not hold.
     */
    static void tickUntil(BooleanSupplier done) { for (int i = 0; i < 400 && !done.getAsBoolean(); i++) game.tick(1); assertTrue(done.getAsBoolean()); }
    /**
     * Ticks five times first so the HUD can update, then searches the texts of one rendered frame
     * for the substring.
     */
    static boolean hud(String s) { game.tick(5); return game.client.renderFrame(0).texts().stream().anyMatch(t -> t.contains(s)); }
    /**
     * Writes the #show and #match scores and then moves to 12500 of day d, a time that dayClock
     * expects to be night.
     */
    static void hordeNight(int d, int show, int match) {
        level.m_6188_().m_83471_("#show", horde).m_83402_(show);
        level.m_6188_().m_83471_("#match", horde).m_83402_(match);
        at(d, 12500);
    }

    @Test void dayClock() {
        O.setBiome("none");
        at(3, 2000);
        assertEquals(3, O.getEndDayTime());
        assertEquals(2000, O.getTimes());
        assertTrue(O.isIsDay());
        assertEquals(List.of(game.player), O.getPlayers());
        assertEquals("minecraft:plains", O.getBiome());
        // Uses -1 as a marker and ticks until it is overwritten, at most 10 ticks, to line up with
        // the update. The test then expects the value to stay -1 for 9 ticks and to be refreshed
        // on the 10th, which means one update every 10 ticks.
        O.setMspt(-1);
        for (int i = 0; i < 10 && O.getMspt() < 0; i++) game.tick(1);
        O.setMspt(-1);
        game.tick(9);
        assertEquals(-1, O.getMspt());
        game.tick(1);
        assertTrue(O.getMspt() >= 0 && O.getTps() > 0 && O.getTps() <= 20);
        at(3, 12500);
        assertFalse(O.isIsDay());
    }

    @Test void timedMessages() {
        var m = new ArrayList<>(List.of(list().msg_set));
        // Adds a red message for day 4 at 5000 that uses the &player, &day and &y placeholders;
        // for Steve standing at y -60 the expected text is "Steve day 4 y=-60".
        m.add(new ListConfig.PairOfMsg("t", "", "<color:#ff0000>&player day &day y=&y</color>", 4, 5000, MsgEnum.NONE));
        list().msg_set = m.toArray(new ListConfig.PairOfMsg[0]);
        at(1, 900);
        // Clearing after 900 makes sure that only messages from 1000 onward are counted.
        game.player.receivedMessages.clear();
        // Steps through every tick from 1000 to 1120, where the test expects the three default
        // messages msg1, msg2 and msg3 in that order.
        for (int t = 1000; t <= 1120; t++) at(1, t);
        at(4, 5000);
        assertEquals(List.of(text("msg1"), text("msg2"), text("msg3"), "Steve day 4 y=-60"), msgs());
        // The colour tag that text() strips must survive as the style of the first part of the
        // fourth message.
        Component styled = game.player.receivedMessages.get(3).m_7360_().get(0);
        assertEquals(Style.f_131099_.m_131148_(TextColor.m_131268_("#ff0000")), styled.m_7383_());
    }

    @Test void bloodMoon() {
        at(5, 1000);
        game.player.receivedMessages.clear();
        // Unequal scores (3 and 4) must not start a blood moon; equal scores (4 and 4) must start
        // one and send exactly one blood_in message.
        hordeNight(5, 3, 4);
        assertFalse(O.isIsBlood());
        hordeNight(5, 4, 4);
        assertTrue(O.isIsBlood());
        assertEquals(List.of(text("blood_in")), msgs());
        assertTrue(hud("BLOOD"));
        // The next morning ends the blood moon and adds blood_out.
        at(6, 100);
        assertFalse(O.isIsBlood());
        assertEquals(List.of(text("blood_in"), text("blood_out")), msgs());
    }

    @Test void sleepRefusedDuringBloodMoon() {
        // Equal scores 1 and 1 start a blood moon, during which sleeping must be refused with the
        // blood_sleep_enable message.
        hordeNight(7, 1, 1);
        game.player.receivedMessages.clear();
        assertEquals(Player.BedSleepingProblem.NOT_SAFE, game.player.trySleep(game.player.m_20183_()));
        assertEquals(List.of(text(IMod.SetKey("blood_sleep_enable"))), msgs());
        // Moves on to the morning of day 8 so the blood moon is over before the next test runs.
        at(8, 100);
    }

    @Test void spawnWaves() {
        var spawner = EndofdayConfig.getSpawnerConfigsets().get();
        var blood = spawner.getPairOfSpawnerInfo("stage_blood");
        // Blood-stage spawns are limited to dry ground from -64 upward and target creepers only;
        // both the blood stage and stage_1 get 12 as the count of their first entry.
        blood.isInWater = blood.isInLiquid = false;
        blood.MinHeiGht = -64;
        blood.SpawnerInfo[0].target = new String[]{"minecraft:creeper"};
        blood.SpawnerInfo[0].SpawnerCount = spawner.getPairOfSpawnerInfo("stage_1").SpawnerInfo[0].SpawnerCount = 12;
        at(2, 1000);
        clearMobs();
        day("spawner_mobs_day", 0);
        // On a day-2 morning only stage_1 is expected to spawn, which gives zombies and no
        // creepers.
        game.tick(300);
        assertTrue(count(ZOMBIE) > 0);
        assertEquals(0, count(CREEPER));
        for (Entity e : joined) {
            // Horizontal distance from (0.5, 0.5); each wave mob must land 23 to 42 blocks away at
            // y -60.
            double d = Math.hypot(e.m_20185_() - 0.5, e.m_20189_() - 0.5);
            assertTrue(d >= 23 && d <= 42 && e.m_20186_() == -60);
        }
        hordeNight(2, 5, 5);
        clearMobs();
        game.tick(200);
        // Switches waves off before counting so no further spawns happen during the checks.
        day("spawner_mobs_day", 999);
        assertTrue(count(CREEPER) > 0);
        assertEquals(0, count(ZOMBIE));
        blood.isInWater = blood.isInLiquid = true;
        // Now allows liquid and fixes the height at -60; the loop then fills an 87 by 87 square
        // (-43 to 43) at that height, which covers the whole 42-block ring.
        blood.MinHeiGht = blood.MaxHeiGht = -60;
        for (int x = -43; x <= 43; x++) for (int z = -43; z <= 43; z++) level.m_46597_(new BlockPos(x, -60, z), Blocks.f_49990_.m_49966_());
        clearMobs();
        day("spawner_mobs_day", 0);
        tickUntil(() -> count(CREEPER) > 0);
        day("spawner_mobs_day", 999);
        // Every creeper that joined must stand inside the block used for the fill.
        for (Entity e : joined) assertEquals(Blocks.f_49990_, level.m_8055_(e.m_20183_()).m_60734_());
        for (int x = -43; x <= 43; x++) for (int z = -43; z <= 43; z++) level.m_46597_(new BlockPos(x, -60, z), Blocks.f_50016_.m_49966_());
        // Morning of day 3 ends the blood night before the mobs are cleared.
        at(3, 100);
        clearMobs();
    }

    @Test void replacedSpawnsAndBabyZombies() {
        at(2, 13000);
        clearMobs();
        // One rule that turns spawner-type zombie spawns in the overworld into creepers; with 1.0
        // the test expects every zombie to be replaced.
        list().replace_list = new ListConfig.ReplaceList[]{new ListConfig.ReplaceList("r", "minecraft:zombie", "", 1.0, "minecraft:creeper", MobSpawnType.SPAWNER, "minecraft:overworld")};
        BlockPos p = new BlockPos(3, -60, 3);
        level.m_46597_(p, Blocks.f_50085_.m_49966_());
        ((SpawnerBlockEntity) level.m_7702_(p)).m_59801_().m_253197_(ZOMBIE, level, level.m_213780_(), p);
        game.tick(30);
        // The spawner block and the rule are removed before the asserts so that nothing else is
        // spawned or replaced.
        level.m_46597_(p, Blocks.f_50016_.m_49966_());
        list().replace_list = new ListConfig.ReplaceList[0];
        assertTrue(count(CREEPER) > 0);
        assertEquals(0, count(ZOMBIE));
        // The baby made while the option is off must be gone; the one made while it is on must
        // remain.
        Zombie baby = zombie(9, 9, true);
        on("off_zombie_baby_enable", true);
        Zombie allowed = zombie(9, 9, true);
        on("off_zombie_baby_enable", false);
        assertFalse(all().contains(baby));
        assertTrue(all().contains(allowed));
    }

    @Test void zombieLootFromDropsSet() {
        at(2, 13000);
        on("drop_replace_enable", true);
        // Three entries: 3 diamonds tagged Mark, 2 iron ingots, and an item id that does not
        // exist, which the later asserts expect never to drop.
        list().drops_set = new ListConfig.PairOfDrop[]{new ListConfig.PairOfDrop("d", "", 1, 3, 3, false, "minecraft:diamond", "{Mark:1b}"),
                new ListConfig.PairOfDrop("i", "", 1, 2, 2, false, "minecraft:iron_ingot", ""),
                new ListConfig.PairOfDrop("u", "", 1, 4, 4, false, "minecraft:no_such_item", "")};
        PacketHandler.sendToServer(new ReloadTables(true));
        game.tick(1);
        clearMobs();
        // Steve is not an operator yet, so the reload sent above is expected to have no effect and
        // no diamonds may drop.
        for (int i = 0; i < 10; i++) zombie(20, 20).m_6074_();
        assertTrue(all().stream().noneMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_41720_() == Items.f_42415_));
        // After Steve becomes an operator, the reload is expected to apply: 30 kills must give
        // exactly 30 stacks, each either 3 tagged diamonds or 2 iron ingots, with both kinds
        // present.
        game.server.m_6846_().ops.add("Steve");
        PacketHandler.sendToServer(new ReloadTables(true));
        game.tick(1);
        clearMobs();
        for (int i = 0; i < 30; i++) {
            zombie(20, 20).m_6074_();
        }
        var stacks = all().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
        assertEquals(30, stacks.size());
        for (var stack : stacks) {
            boolean diamond = stack.m_41720_() == Items.f_42415_;
            assertEquals(diamond ? 3 : 2, stack.m_41613_());
            assertEquals(diamond, stack.m_41783_() != null && stack.m_41783_().m_128471_("Mark"));
        }
        assertTrue(stacks.stream().anyMatch(stack -> stack.m_41720_() == Items.f_42416_));
        assertTrue(stacks.stream().anyMatch(stack -> stack.m_41720_() == Items.f_42415_));
    }

    @Test void zombiesResistLavaFireAndSunFromTheirDays() {
        at(5, 1000);
        clearMobs();
        // A pool block at (50, -60, 10) holds the lava zombie; the sun zombie stands 10 blocks
        // away on open ground.
        BlockPos pool = new BlockPos(50, -60, 10);
        level.m_46597_(pool, Blocks.f_49991_.m_49966_());
        Zombie sun = zombie(50.5, 0.5), lava = zombie(50.5, 10.5);
        // On day 75 both zombies must stay unaffected for 300 ticks: m_20094_ stays 0, and the 20
        // set by m_21153_ still reads 20.
        at(75, 1000);
        lava.m_21153_(20);
        game.tick(300);
        assertEquals(0, sun.m_20094_());
        assertEquals(20, lava.m_21223_());
        // Back on day 5 both must be hurt again within 400 ticks.
        at(5, 1000);
        tickUntil(() -> sun.m_20094_() > 0 && lava.m_21223_() < 20);
        level.m_46597_(pool, Blocks.f_50016_.m_49966_());
        // A zombie spawned on day 150 is expected to burn again.
        at(150, 1000);
        Zombie unset = zombie(50.5, -10.5);
        tickUntil(() -> unset.m_20094_() > 0);
        clearMobs();
    }

    @Test void mobEffectsByDayTickBlockAndBiome() {
        at(4, 1000);
        clearMobs();
        BlockPos under = new BlockPos(40, -61, 0);
        level.m_46597_(under, Blocks.f_50080_.m_49966_());
        String[] z = {"minecraft:zombie"}, none = {};
        var fx = EndofdayConfig.getMobEffectConfigsets().get();
        // Entry a is timed for day 3 from 2000; entry b needs obsidian under the mob; entry c
        // matches the minecraft namespace in plains, so it is expected on the player as well as on
        // the zombies.
        fx.effects = new effect[]{
                new effect("a", 3, 3, -1, 0, true, 2000, MobEffectEnum.TYPE_NONE, z, "minecraft:speed", false, none),
                new effect("b", 1, 9, 400, 0, true, 0, MobEffectEnum.TYPE_BLOCK, z, "minecraft:slowness", false, new String[]{"minecraft:obsidian"}),
                new effect("c", 1, 9, 400, 0, true, 0, MobEffectEnum.BIOME, new String[]{"minecraft"}, "minecraft:resistance", false, new String[]{"minecraft:plains"})};
        // onBlock stands over the block placed at y -61; onGrass stands 6 blocks away and must not
        // get b's effect.
        Zombie onBlock = zombie(40.5, 0.5), onGrass = zombie(40.5, 6.5);
        tickUntil(() -> onBlock.m_21023_(MobEffects.f_19597_) && onGrass.m_21023_(MobEffects.f_19606_) && game.player.m_21023_(MobEffects.f_19606_));
        assertFalse(onGrass.m_21023_(MobEffects.f_19597_));
        // On day 3 at 1000, entry a must not apply yet; from 2000 on it must.
        at(3, 1000);
        game.tick(20);
        assertFalse(onGrass.m_21023_(MobEffects.f_19596_));
        at(3, 2000);
        tickUntil(() -> onGrass.m_21023_(MobEffects.f_19596_));
        fx.effects = new effect[0];
        // Puts the original block back under the test position.
        level.m_46597_(under, Blocks.f_50440_.m_49966_());
        clearMobs();
    }

    /**
     * Reads the mod's per-player data through the PLAYER_ATTRIBUTE capability.
     */
    static EndofDayPlayerDatas data(Player p) { return p.getCapability(EndofDayCapabilityProvider.PLAYER_ATTRIBUTE).orElse(null).getCapaDtas(); }

    @Test void playerDataSavedLoadedAndCopied() {
        data(game.player).setDays(7);
        var loaded = new ServerPlayer(game.server, level, "Alex");
        // Loading Steve's saved tag into a new player must carry the days value of 7 across.
        loaded.m_20258_(game.player.m_20240_(new CompoundTag()));
        assertEquals(7, data(loaded).getDays());
        game.player.m_143403_(GameType.SURVIVAL);
        // Survival mode is needed for the death to happen; the value must survive the death, then
        // the respawn that replaces game.player, and then creative mode is restored for later
        // tests.
        game.player.m_6074_();
        game.tick(1);
        assertEquals(7, data(game.player).getDays());
        game.player = game.server.m_6846_().m_11236_(game.player, true);
        game.player.m_143403_(GameType.CREATIVE);
        assertEquals(7, data(game.player).getDays());
    }

    @Test void zombieCountReachesTheHud() {
        at(2, 13000);
        clearMobs();
        for (int i = 0; i < 3; i++) zombie(45.5, i * 3);
        // The trailing space makes the match exact, so that "ZombieAmount:30" would not pass.
        assertTrue(hud("ZombieAmount:3 "));
        clearMobs();
    }
}
