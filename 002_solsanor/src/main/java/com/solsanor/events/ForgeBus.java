/*
 * Runs a day-based survival mode from Forge events. At the end of each server tick the overworld
 * time becomes a day number and time of day in GameOveral.OveralData, along with a snapshot of the
 * player list, and tick timings feed MSPT and TPS there. The other handlers read those values and
 * the static config fields to decide zombie behaviour: baby cancels, equipment, sun sensitivity,
 * damage immunity, evolution after kills and refused sleep. Level load restores the shared day
 * state from saved level data, and level unload writes it back. Level ticks run the spawner rules,
 * logins reload config and sync state to the player, and the /endofday commands are registered.
 */
package com.solsanor.events;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.data.AttributeConfig;
import com.solsanor.client.config.data.DayConfig;
import com.solsanor.client.config.data.EnableConfig;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.client.config.data.MobEffectConfig;
import com.solsanor.client.config.data.SpawnerConfig;
import com.solsanor.events.functions.AttributeSets;
import com.solsanor.events.functions.EntityAddArmor;
import com.solsanor.events.functions.GoalAdds;
import com.solsanor.events.functions.LootTableSets;
import com.solsanor.events.functions.ReplaceSpawner;
import com.solsanor.events.functions.Timefunction;
import com.solsanor.events.functions.spawner.SpawnerSystem;
import com.solsanor.events.functions.spawner.SpawnerSystemGame;
import com.solsanor.mod.IMod;
import com.solsanor.mod.RuleCache;
import com.solsanor.mod.overal.GameOveral;
import com.solsanor.network.PacketHandler;
import com.solsanor.network.SyncOverDataClient;
import com.solsanor.proxy.connector.MethodUpdata;
import com.solsanor.world.data.EndWorldSavedData;
import com.solsanor.world.register.RegisterEntity;
import com.solsanor.world.register.entity.evolutionary.EvoZombie;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The handlers share state only through the static fields below and GameOveral.OveralData.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeBus {
    /**
     * Wall-clock milliseconds at the close of the previous 10-tick window; 0 means no window has
     * closed yet, so no TPS is computed then.
     */
    static long lastTickTime = 0;
    /**
     * Stamped at each server tick START and subtracted at END to get that tick's length.
     */
    static long tickStartTime = 0;
    static int tickCounter = 0;
    /**
     * Sum of tick lengths in the current window, divided by 10 when the window closes.
     */
    static long totalMspt = 0;
    /**
     * Config objects are fetched when the class loads, and every handler here shares them. Each
     * reload replaces a holder's object, so the listeners below hand the new one on.
     */
    public static DayConfig dayConfig = EndofdayConfig.getDayConfigsets().get();
    public static EnableConfig enableConfig = EndofdayConfig.getEnableConfigsets().get();

    public static SpawnerConfig spawnerConfig = EndofdayConfig.getSpawnerConfigsets().get();

    public static ListConfig listConfig = EndofdayConfig.getListConfigsets().get();

    public static AttributeConfig attributeConfig = EndofdayConfig.getAttributeConfigsets().get();

    public static MobEffectConfig mobEffectConfig = EndofdayConfig.getMobEffectConfigsets().get();
    static {
        EndofdayConfig.getDayConfigsets().registerLoadListener((holder, config) -> { dayConfig = config; return InteractionResult.PASS; });
        EndofdayConfig.getEnableConfigsets().registerLoadListener((holder, config) -> { enableConfig = config; return InteractionResult.PASS; });
        EndofdayConfig.getSpawnerConfigsets().registerLoadListener((holder, config) -> { spawnerConfig = config; return InteractionResult.PASS; });
        EndofdayConfig.getListConfigsets().registerLoadListener((holder, config) -> { listConfig = config; return InteractionResult.PASS; });
        EndofdayConfig.getAttributeConfigsets().registerLoadListener((holder, config) -> { attributeConfig = config; return InteractionResult.PASS; });
        EndofdayConfig.getMobEffectConfigsets().registerLoadListener((holder, config) -> { mobEffectConfig = config; return InteractionResult.PASS; });
    }
    /**
     * Replaced at the end of every server tick and passed to both spawner checks in
     * onTickLevelTick; it stays null until the first END has run.
     */
    static List<ServerPlayer> players;

    /**
     * Cancels baby zombies unless off_zombie_baby_enable is true, then lets ReplaceSpawner act on
     * the spawn and sets attributes on any zombie. Nothing returns after setCanceled, so
     * replaceSpawnerType and setAttribute still run on a spawn that was just canceled.
     */
    @SubscribeEvent
    public static void onMobSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!event.getLevel().m_5776_()) {
            // 检查生成事件的实体是否是僵尸
            if (event.getEntity() instanceof Zombie zombie) {
                // 检查是否是幼年僵尸
                if (zombie.m_6162_() && !ForgeBus.enableConfig.getPairOfBoolean(IMod.SetKey("off_zombie_baby_enable")).value) {
                    // 取消生成幼年僵尸
                    event.setCanceled(true);
                }
            }
            // 替换刷怪笼
            ReplaceSpawner.replaceSpawnerType(listConfig,event.getLevel().m_6018_(),event.getEntity().m_6095_(),event);
        }
        // This step sits outside the side check, so attributes are set wherever this event fires.
        if (event.getEntity() instanceof Zombie zombie_spawns) {
            AttributeSets.setAttribute(attributeConfig,zombie_spawns,dayConfig);
        }
    }

    /**
     * Equips a zombie once, while the mode is enabled and the current day lies between
     * mobs_evolve_Day and off_solsanor_day, both inclusive. If the config allows baby zombies,
     * they fall through to the else branch and are equipped like adults.
     */
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // 检查是否是服务端的幼年僵尸
        if (!event.getLevel().m_5776_() && event.getEntity() instanceof Zombie zombie
                && zombie.m_6162_() && !ForgeBus.enableConfig.getPairOfBoolean(IMod.SetKey("off_zombie_baby_enable")).value) {
            // 取消生成幼年僵尸
            event.setCanceled(true);
        }else if(event.getEntity() instanceof Zombie zombie){
            // 检测模式是否开启
            if (ForgeBus.enableConfig.getPairOfBoolean(IMod.SetKey("enable")).value&&
                GameOveral.OveralData.getEndDayTime()<=ForgeBus.dayConfig.getPairOfInts(IMod.SetKey("off_solsanor_day")).Day&&
                GameOveral.OveralData.getEndDayTime()>=ForgeBus.dayConfig.getPairOfInts(IMod.SetKey("mobs_evolve_Day")).Day) {
                //检查是否拥有标签，若无标签系统再续标签
                if (!zombie.getPersistentData().m_128441_("isAttribute")) {
                    //新建一个数据列表
                    CompoundTag compoundTag = new CompoundTag();
                    // isAttribute is the marker tested above, so a zombie that already carries it
                    // is never equipped or given goals a second time.
                    compoundTag.m_128379_("isAttribute", true);
                    compoundTag.m_128405_("join_time", 1);
                    // onLivingDeath adds one to this count for each kill the zombie makes, and at
                    // 4 the zombie is swapped for an EvoZombie.
                    compoundTag.m_128405_("death_count", 0);
                    // The else-if branch has no side check, so on the client every zombie reaches
                    // this point too.
                    zombie.getPersistentData().m_128391_(compoundTag);
                    //生成装备
                    EntityAddArmor.addArmor(zombie,listConfig);
                    //生成AI
                    GoalAdds.MobGoalAdds(zombie,listConfig,enableConfig,dayConfig,spawnerConfig, GameOveral.OveralData.getEndDayTime());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRightClickEntity(PlayerInteractEvent.EntityInteract event) {
    }

    /**
     * When the damage source's m_7639_ entity is a Zombie, adds one to its death_count. On the
     * fourth kill an EvoZombie is created at the victim's block position, particles appear at the
     * killer and the killer is discarded. Example: a zombie at 3 kills one more mob, the count
     * becomes 4 and the swap happens.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof Zombie zombie) {
            int death_count = zombie.getPersistentData().m_128451_("death_count");
            death_count++;
            zombie.getPersistentData().m_128405_("death_count", death_count);
            // Equality is tested. If creation returns null the killer stays at 4, its next kill
            // makes 5, and the swap is not tried again.
            if(death_count==4) {
                // The victim's level is cast to ServerLevel, and creation uses an empty tag and
                // MobSpawnType.SPAWNER.
                EvoZombie entity = RegisterEntity.EvoZombie.get()
                        .m_262451_((ServerLevel) event.getEntity().m_9236_(), new CompoundTag(), null, new BlockPos(event.getEntity().m_146903_(), event.getEntity().m_146904_(), event.getEntity().m_146907_()), MobSpawnType.SPAWNER, true, false);
                if (entity != null) {
                    // The new entity goes into the killer's level even though its position came
                    // from the victim.
                    event.getSource().m_7639_().m_9236_().m_7967_(entity);
                    event.getSource().m_7639_().m_9236_().m_7106_(ParticleTypes.f_123813_,
                            event.getSource().m_7639_().m_20185_(),
                            event.getSource().m_7639_().m_20186_(),
                            event.getSource().m_7639_().m_20189_(),
                            1.0, 1.0, 1.0);
                    event.getSource().m_7639_().m_142687_(Entity.RemovalReason.DISCARDED);
                }
            }
        }
    }

    /**
     * Runs at START on levels whose f_46443_ flag is false. RuleCache counts on every such tick,
     * and both spawner checks run only when m_6907_ returns a non-empty list. They get the global
     * player snapshot and day, not level-specific data, and they run once for each qualifying
     * level per tick.
     */
    @SubscribeEvent
    public static void onTickLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.START && !event.level.f_46443_) {
            RuleCache.cache.performCount(event.level);
            if (!event.level.m_6907_().isEmpty()) {
                SpawnerSystemGame.checkRules(GameOveral.OveralData.getEndDayTime(),players,spawnerConfig,dayConfig);
                SpawnerSystem.checkRules(event,GameOveral.OveralData.getEndDayTime(),players,spawnerConfig,dayConfig);
            }
        }
    }

    /**
     * Compares only the m_135815_ part of both ids, so a loot table in any namespace with the same
     * part matches EntityType.f_20501_'s default table.
     */
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        //替换为自己的
        if (event.getTable().getLootTableId().m_135815_().equals(EntityType.f_20501_.m_20677_().m_135815_())) {
            if (ForgeBus.enableConfig.getPairOfBoolean(IMod.SetKey("drop_replace_enable")).value) {
                // The switch is read at load time, so a change to drop_replace_enable applies only
                // when loot tables load again.
                LootTableSets.LootTableZombieSets(listConfig,event);
            }
        }
    }

    /**
     * Runs on both sides. A synced animation other than undefined is copied into
     * animationprocedure once, and the synced value is reset so the next tick does not pick it up
     * again. Example: a synced walk becomes animationprocedure walk, and the synced value then
     * reads undefined.
     */
    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        if (event != null && event.getEntity() != null) {
            if (event.getEntity() instanceof EvoZombie syncable) {
                String animation = syncable.getSyncedAnimation();
                if (!animation.equals("undefined")) {
                    syncable.setAnimation("undefined");
                    syncable.animationprocedure = animation;
                }
            }
        }
    }

    /**
     * At END, with the overworld's f_46443_ flag false, updates the shared day state and runs
     * Timefunction. Separately, in both phases, it times ticks and publishes MSPT and TPS every 10
     * ticks.
     */
    @SubscribeEvent
    public static void onTickServerTick(TickEvent.ServerTickEvent event) {
        final MinecraftServer server = event.getServer();
        // ServerTickEvent END fires after the levels have ticked, so this state update happens
        // once per server tick, after them.
        if (server != null && !event.getServer().m_129783_().f_46443_ && event.phase == TickEvent.Phase.END) {
            final ServerLevel overworld = server.m_129783_();
            // Stream.toList gives an unmodifiable snapshot, which GameOveral and the spawner
            // checks share.
            players = server.m_6846_().m_11314_().stream().toList();
            GameOveral.OveralData.setPlayers(players);
            long worldTime = overworld.m_46468_();
            int time = (int) (server.m_129783_().m_46468_() % 24000L);
            // The cast applies to worldTime alone, so it is narrowed to int before the division.
            // For worldTime 50000: 50000 / 24000 = 2, plus 1 gives day 3, and time of day is 2000.
            GameOveral.OveralData.setEndDayTime((int) worldTime / 24000L + 1);
            GameOveral.OveralData.setTimes(time);
            // Derived from the time stored on the line before, so setTimes has to come first.
            GameOveral.OveralData.setIsDay(IMod.TimeIsDay(false,GameOveral.OveralData.getTimes(),24000));
            Timefunction.execute(event.getServer().m_129783_(),GameOveral.OveralData.isIsDay(),GameOveral.OveralData.getTimes(), spawnerConfig, enableConfig, listConfig, dayConfig,attributeConfig,mobEffectConfig);
        }
        // Monitor TPS and MSPT, updated every 10 ticks
        if (event.phase == TickEvent.Phase.START) {
            tickStartTime = System.currentTimeMillis();
        } else if (event.phase == TickEvent.Phase.END) {
            long tickEndTime = System.currentTimeMillis();
            // The game-state block above runs first within END, so its own cost counts toward this
            // tick's length.
            long mspt = tickEndTime - tickStartTime;
            totalMspt += mspt;
            tickCounter++;
            // Every 10 ticks, calculate the average MSPT
            if (tickCounter >= 10) {
                // Integer division by the fixed window size: 10 ticks totalling 487 ms give 48.
                long averageMspt = totalMspt / 10;
                GameOveral.OveralData.setMspt(averageMspt);
                // Calculate TPS
                long currentTime = System.currentTimeMillis();
                // The first window after startup only records its end time.
                if (lastTickTime != 0) {
                    long timeDiff = currentTime - lastTickTime;
                    // timeDiff is the wall time across the last 10 ticks. 500 ms gives 10000/500 =
                    // 20 and 625 ms gives 16. Faster windows are capped at 20, including timeDiff
                    // 0, where the division yields Infinity.
                    double tps = Math.min(20, 10000.0 / timeDiff);
                    // Rounds to two decimals: 10000/623 = 16.0513, times 100 is 1605.13, which
                    // rounds to 1605 and is stored as 16.05.
                    double roundedTps = Math.round(tps * 100) / 100.0;
                    GameOveral.OveralData.setTps(roundedTps);
                }
                // Reset counters and timers
                lastTickTime = currentTime;
                tickCounter = 0;
                totalMspt = 0;
            }
        }
    }

    /**
     * For MethodUpdata entities on levels whose f_46443_ flag is false, sets sun sensitivity to
     * true before mobs_unafraidsun_day and false from that day on. Example: with
     * mobs_unafraidsun_day 10, day 9 sets true and day 10 sets false. With the mode off or past
     * off_solsanor_day, the flag keeps its last value.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity zombie = event.getEntity();
        if (!event.getEntity().m_9236_().f_46443_&&zombie instanceof MethodUpdata zombies) {
            if (enableConfig.getPairOfBoolean(IMod.SetKey("enable")).value && GameOveral.OveralData.getEndDayTime() <= dayConfig.getPairOfInts(IMod.SetKey("off_solsanor_day")).Day) {
                zombies.setIsSunSensitive(GameOveral.OveralData.getEndDayTime() < dayConfig.getPairOfInts(IMod.SetKey("mobs_unafraidsun_day")).Day);
            }
        }
    }


    /**
     * During a blood phase, with the mode active and blood_sleep_enable on, sleep is refused as
     * NOT_SAFE and the player gets the blood_sleep_enable message, Name followed by Value.
     */
    @SubscribeEvent
    public static void cancelSleep(PlayerSleepInBedEvent e) {
        if (!e.getEntity().m_9236_().f_46443_) {
            // In this class the blood flag is only set on level load, from saved data.
            if (GameOveral.OveralData.isIsBlood()) {
                //检查模组是否禁用
                if (enableConfig.getPairOfBoolean(IMod.SetKey("enable")).value && GameOveral.OveralData.getEndDayTime() <= dayConfig.getPairOfInts(IMod.SetKey("off_solsanor_day")).Day) {
                    if (enableConfig.getPairOfBoolean(IMod.SetKey("blood_sleep_enable")).value) {
                        if (GameOveral.OveralData.isIsBlood()) {
                            e.setResult(Player.BedSleepingProblem.NOT_SAFE);
                            // The message is looked up under the switch's own key, but in
                            // listConfig.
                            ListConfig.PairOfMsg datas = listConfig.getPairOfMsg(IMod.SetKey("blood_sleep_enable"));
                            e.getEntity().m_213846_(IMod.ParseTags(datas.Name + datas.Value, e.getEntity()));
                        }
                    }
                }
            }
        }
    }

    /**
     * From each configured day on, zombies ignore two pairs of damage types. Each pair has its own
     * switch and start day, and both apply only up to off_solsanor_day.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!event.getEntity().m_9236_().f_46443_&&event.getEntity() instanceof Zombie) {
            // The two immunities are checked one after the other with no early return, so either
            // pair can cancel the attack.
            if (enableConfig.getPairOfBoolean(IMod.SetKey("enable")).value && GameOveral.OveralData.getEndDayTime() <= dayConfig.getPairOfInts(IMod.SetKey("off_solsanor_day")).Day) {
                if (enableConfig.getPairOfBoolean(IMod.SetKey("lava_enable")).value) {
                    if ((event.getSource().m_269150_().m_203565_(DamageTypes.f_268468_)
                            || event.getSource().m_269150_().m_203565_(DamageTypes.f_268546_))) {
                        // The start day is inclusive: with mobs_Lava_Day 5, day 5 is the first day
                        // these hits are canceled.
                        if (GameOveral.OveralData.getEndDayTime() >= dayConfig.getPairOfInts(IMod.SetKey("mobs_Lava_Day")).Day) {
                            // Canceling LivingAttackEvent stops the hit before any damage is
                            // dealt.
                            event.setCanceled(true);
                        }
                    }
                }
                if (enableConfig.getPairOfBoolean(IMod.SetKey("zombie_fire_enable")).value) {
                    if ((event.getSource().m_269150_().m_203565_(DamageTypes.f_268434_)
                            || event.getSource().m_269150_().m_203565_(DamageTypes.f_268631_))) {
                        //如果开始生效
                        if (GameOveral.OveralData.getEndDayTime() >= dayConfig.getPairOfInts(IMod.SetKey("zombie_fire_day")).Day) {
                            event.setCanceled(true);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Config is reloaded from disk on every login. The joining player gets the player_join
        // message when the list holds one, then day, time,
        // blood, day flag, MSPT, TPS and biome at once, with the day narrowed to int for the
        // packet.
        if (event.getEntity() instanceof ServerPlayer player&&!event.getEntity().m_9236_().f_46443_) {
            EndofdayConfig.loadConfig(Dist.DEDICATED_SERVER);
            ListConfig.PairOfMsg join = listConfig.getPairOfMsg(IMod.SetKey("player_join"));
            // An empty Value suppresses the message even when Name is set.
            if (!join.Value.isEmpty()) {
                player.m_213846_(IMod.ParseTags(join.Name + join.Value, player));
            }
            // MSPT and TPS come from the last completed 10-tick window, and the biome is the one
            // stored by the latest player tick.
            PacketHandler.sendToPlayer(new SyncOverDataClient(
                    (int) GameOveral.OveralData.getEndDayTime(),
                    GameOveral.OveralData.getTimes(),
                    GameOveral.OveralData.isIsBlood(),
                    GameOveral.OveralData.isIsDay(),
                    GameOveral.OveralData.getMspt(),
                    GameOveral.OveralData.getTps(),
                    GameOveral.OveralData.getBiome()),player);
        }
    }
    /**
     * PlayerTickEvent fires in both phases on both sides, so each player tick overwrites the
     * shared biome; with several players it holds only the one that ticked last.
     */
    @SubscribeEvent
    public static void onTickPlayerTick(TickEvent.PlayerTickEvent event) {
        GameOveral.OveralData.setBiome(event.player.m_9236_(),event.player.m_20183_());
    }

    @SubscribeEvent
    public static void onMobEffect(MobEffectEvent event) {

    }

    /**
     * For each server level that loads, copies config .dat files into the world, then reads
     * level_data from the data storage. A found record overwrites the shared day, time, blood and
     * day flag; otherwise a record is built from the current shared values. Either way it is
     * stored back under level_data.
     */
    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // Runs on every level load, so the copy repeats once per level and replaces files that
            // have the same name.
            copyDatFiles(serverLevel.m_7654_(),"data");
            // 获取并加载自定义数据
            DimensionDataStorage dataStorage = serverLevel.m_8895_();
            // 如果不存在，创建一个新的数据
            EndWorldSavedData savedData = dataStorage.m_164858_(EndWorldSavedData::new, IMod.SetKey("level_data"));
            // When several levels load, each found record overwrites the shared values again, and
            // the last one read remains.
            if(savedData!=null) {
                GameOveral.OveralData.setIsBlood(savedData.isBlood());
                GameOveral.OveralData.setIsDay(savedData.isDay());
                GameOveral.OveralData.setTimes(savedData.getTimes());
                GameOveral.OveralData.setEndDayTime(savedData.getDay());
            }else {
                CompoundTag compoundTag = new CompoundTag();
                compoundTag.m_128379_("blood", GameOveral.OveralData.isIsBlood());
                compoundTag.m_128379_("is_day", GameOveral.OveralData.isIsDay());
                compoundTag.m_128405_("day_times", GameOveral.OveralData.getTimes());
                compoundTag.m_128356_("day", GameOveral.OveralData.getEndDayTime());
                savedData = new EndWorldSavedData(compoundTag);
            }
            dataStorage.m_164855_(IMod.SetKey("level_data"), savedData);
            dataStorage.m_78151_();
        }
    }
    /**
     * When a server level unloads, copies the shared state into its level_data record and stores
     * it. If no record is found, nothing is written.
     */
    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // 获取并加载自定义数据
            DimensionDataStorage dataStorage = serverLevel.m_8895_();
            EndWorldSavedData savedData = dataStorage.m_164858_(EndWorldSavedData::new, IMod.SetKey("level_data"));
            if (savedData != null) {
                savedData.setBlood(GameOveral.OveralData.isIsBlood());
                savedData.setDay(GameOveral.OveralData.isIsDay());
                savedData.setTimes(GameOveral.OveralData.getTimes());
                savedData.setDay(GameOveral.OveralData.getEndDayTime());
                dataStorage.m_164855_(IMod.SetKey("level_data"), savedData);
                dataStorage.m_78151_();
            }
        }
    }

    /**
     * Five register calls share the endofday literal, and Brigadier merges them into one tree with
     * drop, LootTable, config, armor and msg branches. A command runs only when every argument is
     * given, because executes sits on the deepest node, and all arguments are strings, so numbers
     * such as min_count arrive as text.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("endofday")
                        .then(Commands.m_82127_("drop")
                                .then(Commands.m_82127_("create")
                                        .then(Commands.m_82129_("pro", StringArgumentType.string())
                                                .then(Commands.m_82129_("min_count", StringArgumentType.string())
                                                        .then(Commands.m_82129_("max_count", StringArgumentType.string())
                                                                .then(Commands.m_82129_("rolls_min", StringArgumentType.string())
                                                                        .then(Commands.m_82129_("rolls_max", StringArgumentType.string())
                                                                                .executes(ForgeBus::createDrop)))))))));
        event.getDispatcher().register(
                Commands.m_82127_("endofday")
                        .then(Commands.m_82127_("LootTable")
                                .then(Commands.m_82127_("create")
                                        .then(Commands.m_82129_("TableName", StringArgumentType.string())
                                        .then(Commands.m_82129_("pro", StringArgumentType.string())
                                                .then(Commands.m_82129_("min_count", StringArgumentType.string())
                                                        .then(Commands.m_82129_("max_count", StringArgumentType.string())
                                                                .then(Commands.m_82129_("rolls_min", StringArgumentType.string())
                                                                        .then(Commands.m_82129_("rolls_max", StringArgumentType.string())
                                                                                .executes(ForgeBus::createLootTable))))))))));
        event.getDispatcher().register(
                Commands.m_82127_("endofday")
                        .then(Commands.m_82127_("config")
                                .then(Commands.m_82127_("reload")
                                .executes(ForgeBus::reloadConfig))));
        event.getDispatcher().register(
                Commands.m_82127_("endofday")
                        .then(Commands.m_82127_("armor")
                                .then(Commands.m_82127_("create")
                                        .then(Commands.m_82129_("name", StringArgumentType.string())
                                                .then(Commands.m_82129_("day", StringArgumentType.string())
                                                        .then(Commands.m_82129_("helmet_pro", StringArgumentType.string())
                                                                .then(Commands.m_82129_("chestplate_pro", StringArgumentType.string())
                                                                        .then(Commands.m_82129_("leggings_pro", StringArgumentType.string())
                                                                                .then(Commands.m_82129_("boots_pro", StringArgumentType.string())
                                                                                        .then(Commands.m_82129_("sword_pro", StringArgumentType.string())
                                                                                .executes(ForgeBus::createArmor)))))))))));
        event.getDispatcher().register(
                Commands.m_82127_("endofday")
                        .then(Commands.m_82127_("msg")
                                .then(Commands.m_82127_("create")
                                        .then(Commands.m_82129_("title", StringArgumentType.string())
                                                .then(Commands.m_82129_("msg", StringArgumentType.string())
                                                        .then(Commands.m_82129_("day", StringArgumentType.string())
                                                                .then(Commands.m_82129_("tick", StringArgumentType.string())
                                                                                .executes(ForgeBus::createMsg)))))))
        );
    }

    private static int createArmor(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return 1;
    }

    /**
     * Reloads only when the source level's f_46443_ flag is false, always as
     * Dist.DEDICATED_SERVER, and returns 1 either way.
     */
    private static int reloadConfig(CommandContext<CommandSourceStack> context) {
        if(!context.getSource().m_81372_().f_46443_) {
            EndofdayConfig.loadConfig(Dist.DEDICATED_SERVER);
        }
        return 1;
    }

    private static int createDrop(CommandContext<CommandSourceStack> context) {
        return 1;
    }

    private static int createLootTable(CommandContext<CommandSourceStack> context) {
        return 1;
    }

    private static int createMsg(CommandContext<CommandSourceStack> context) {
        return 1;
    }

    /**
     * Copies every .dat file found anywhere under config/solsanor/<pathname>, resolved against
     * the working directory, into <pathname> inside the world folder. Subfolders are flattened:
     * files are placed by name alone, so equal names in different subfolders overwrite each other
     * and the one walked last remains.
     */
    private static void copyDatFiles(MinecraftServer server,String pathname) {
        Path worldFolder = server.m_129843_(LevelResource.f_78182_);
        Path targetFolder = worldFolder.resolve(pathname);
        Path sourceFolder = Paths.get("config/solsanor/"+pathname);

        try {
            // Without a source folder nothing is copied and no target folder is created.
            if (!Files.exists(sourceFolder)) {
                return;
            }

            if (!Files.exists(targetFolder)) {
                // createDirectories also makes missing parent folders and does not fail if the
                // folder already exists.
                Files.createDirectories(targetFolder);
            }

            // try-with-resources closes the walk stream, which holds directory handles open while
            // it is read.
            try (Stream<Path> files = Files.walk(sourceFolder)) {
                // The test is on the path text and is case-sensitive, so a file ending in .DAT is
                // skipped.
                files.filter(path -> path.toString().endsWith(".dat"))
                        .forEach(path -> {
                            Path targetFile = targetFolder.resolve(path.getFileName());
                            try {
                                // A failed copy prints its stack trace and the walk goes on to the
                                // next file.
                                Files.copy(path, targetFile, StandardCopyOption.REPLACE_EXISTING);
                                IMod.Info("copy fill..");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
