/*
 * Runs the mod's day and night logic for one server level on each call to execute: it ends a blood
 * moon at daytime, applies configured mob effects to living entities and, for each player, sends
 * scheduled messages and day or night updates. Effect work is scheduled from a four-thread pool,
 * but each entity's job is handed to the executor returned by level.m_7654_(), while player
 * handling runs directly in the calling thread. Shared state lives in GameOveral.OveralData: the
 * blood-moon flag, the day count read through getEndDayTime, the tick read through getTimes and a
 * shared random. Day and Night finish by sending that state to the player in a SyncOverDataClient
 * packet.
 */
package com.solsanor.events.functions;

import com.solsanor.client.config.EndofdayConfig;
import com.solsanor.client.config.Lenum.MobEffectEnum;
import com.solsanor.client.config.Lenum.MsgEnum;
import com.solsanor.client.config.data.AttributeConfig;
import com.solsanor.client.config.data.DayConfig;
import com.solsanor.client.config.data.EnableConfig;
import com.solsanor.client.config.data.ListConfig;
import com.solsanor.client.config.data.MobEffectConfig;
import com.solsanor.client.config.data.SpawnerConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.GameOveral;
import com.solsanor.network.PacketHandler;
import com.solsanor.network.SyncOverDataClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Objective;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 时间事件处理类
public class Timefunction {
    private static final Logger log = LoggerFactory.getLogger("solsanor");
    static List<ItemEntity> allItemEntity = new ArrayList<>();
    static List<LivingEntity> mobEntity = new ArrayList<>();
    static List<LivingEntity> animalEntity = new ArrayList<>();
    /**
     * Static and replaced on every execute call. The pooled task gets a copy of it made before it
     * is submitted.
     */
    static Iterable<Entity> allEntity;
    /**
     * Read when the class loads and replaced on each reload. Night uses this field, not the
     * enableConfig passed to execute.
     */
    static EnableConfig enableConfig = EndofdayConfig.getEnableConfigsets().get();
    static {
        EndofdayConfig.getEnableConfigsets().registerLoadListener((holder, config) -> { enableConfig = config; return InteractionResult.PASS; });
    }


    //执行函数部分
    public static void execute(ServerLevel level, Boolean isDay, int Times, SpawnerConfig spawnerConfig, EnableConfig enableConfig, ListConfig listConfig, DayConfig dayConfig, AttributeConfig attributeConfig, MobEffectConfig mobEffectConfig) {
        // Reassigns the shared static field; the player loop at the end of this method iterates
        // this same Iterable a second time.
        allEntity = level.m_142646_().m_142273_();

        // 处理血月数据
        processBloodMoonData(isDay, listConfig);

        // 并发处理实体逻辑
        ExecutorService executorService = Executors.newFixedThreadPool(4);
        // Sizes such as 120 entities give groups of 50, 50 and 20; they are copied here, on the server thread.
        List<List<Entity>> partitions = partitionEntities(allEntity, 50); // 拆分成每50个实体一组
        // The pool thread only walks the partitions and queues one job per entity through
        // level.m_7654_().execute, so the effect work itself runs wherever that executor runs, not
        // on the pool thread.
        Runnable task = () -> {
            partitions.forEach(partition -> partition.forEach(entity ->
                    level.m_7654_().execute(() -> {
                        if (entity instanceof LivingEntity livingEntity) {
                            // Rebuilt for every entity; an empty effects array makes effectset
                            // return at once.
                            List<MobEffectConfig.effect> effects = Arrays.stream(mobEffectConfig.effects).toList();
                            effectset(effects, livingEntity);
                        }
                    })));
        };
        executorService.submit(task);
        // shutdown lets the submitted task finish but accepts no new ones; execute does not wait
        // for it, so the player loop below can run before any effect job is queued.
        executorService.shutdown();

        // 遍历所有玩家
        allEntity.forEach(entity -> {
            // Only ServerPlayer entities get messages and day or night handling; other entities
            // are reached only by the effect task above.
            if (entity instanceof ServerPlayer serverPlayer) {
                handlePlayerDayNightCycle(serverPlayer, isDay, Times, spawnerConfig, enableConfig, dayConfig, attributeConfig, listConfig, mobEffectConfig, allEntity);
            }
        });
    }


    // 处理血月数据
    private static void processBloodMoonData(Boolean isDay, ListConfig listConfig) {
        List<ListConfig.PairOfMsg> exitMessages = new ArrayList<>();
        // Acts only on a day call while the blood flag is still set; clearing it here means Day,
        // later in the same execute, finds the flag false and does not send a second exit message.
        if (isDay && GameOveral.OveralData.isIsBlood()) {
            GameOveral.OveralData.setIsBlood(false);
            Arrays.stream(listConfig.msg_set).forEach(pairOfMsg -> {
                if (pairOfMsg.msgEnum.equals(MsgEnum.BLOOD_INFO_EXT)) {
                    exitMessages.add(pairOfMsg);
                }
            });

            // With several BLOOD_INFO_EXT entries one is picked at random, with exactly one it is
            // used directly, and with none nothing is sent, though the flag stays cleared.
            ListConfig.PairOfMsg Msg = exitMessages.size() > 1 ?
                    exitMessages.get(GameOveral.OveralData.getOveralRandom().m_188503_(exitMessages.size())) : exitMessages.isEmpty() ? null : exitMessages.get(0);
            if (Msg != null) {
                // Unlike setBloodMoonStatus, which messages one player, this sends the exit
                // message to every player GameOveral tracks.
                GameOveral.OveralData.getPlayers().forEach(serverPlayer ->
                {
                    serverPlayer.m_213846_(IMod.ParseTags(Msg.Name + Msg.Value, serverPlayer));
                });
            }
        }
    }

    // 处理每个玩家的日夜触发逻辑
    private static void handlePlayerDayNightCycle(ServerPlayer serverPlayer, Boolean isDay, int Times, SpawnerConfig spawnerConfig, EnableConfig enableConfig, DayConfig dayConfig, AttributeConfig attributeConfig, ListConfig listConfig, MobEffectConfig mobEffectConfig, Iterable<Entity> allEntity) {
        ShowMsg(listConfig, Times, serverPlayer);
        // Day runs only at Times 21 of a day call and Night only at Times 12500 of a night call;
        // every other value just shows scheduled messages.
        if (isDay && Times == 21) {
            Day(serverPlayer, serverPlayer.m_9236_(), listConfig);
        } else if (!isDay && Times == 12500) {
            Night(serverPlayer, serverPlayer.m_9236_(), listConfig);
        }
    }


    //显示提示信息
    private static void ShowMsg(ListConfig listConfig, int Times, ServerPlayer serverPlayer) {
        List<ListConfig.PairOfMsg> msg = Arrays.stream(listConfig.msg_set).toList();
        for (ListConfig.PairOfMsg pairOfMsg : msg) {
            // A message matches when its type is NONE, its day equals the current day count and
            // its times equals Times; for example day 3 with times 21 is shown on day 3 at the
            // call with Times 21. Several matches are all sent, in array order.
            if (pairOfMsg.msgEnum.equals(MsgEnum.NONE) && GameOveral.OveralData.getEndDayTime() == pairOfMsg.day && pairOfMsg.times == Times) {
                sendMessageToPlayer(serverPlayer, pairOfMsg.Name + pairOfMsg.Value);
            }
        }
    }


    //效果应用部分
    private static void effectset(List<MobEffectConfig.effect> effects, LivingEntity entity) {
        if (effects.isEmpty())
            return;
        for (MobEffectConfig.effect effect : effects) {
            // The day window is inclusive at both ends: day 3 and maxday 5 apply on days 3, 4 and
            // 5 but not on 6. Each matching entry is tried on its own, so one entity can receive
            // several effects in one pass.
            if (GameOveral.OveralData.getEndDayTime() >= effect.day && GameOveral.OveralData.getEndDayTime() <= effect.maxday) {
                List<String> valid = new ArrayList<>(Arrays.asList(effect.RegisterName));
                getEffect(valid, effect, entity);
            }
        }
    }

    //效果应用部分 给予buff包体
    private static void getEffect(List<String> names, MobEffectConfig.effect effect, LivingEntity entity) {
        String entityRegistryName = IMod.getEntityRegistryName(entity.m_6095_());
        String entityNamespace = IMod.getREntityRegistryName(entity.m_6095_()).m_135827_();
        // An entry in RegisterName can give either the full registry name or just the namespace; a
        // namespace entry matches every entity type under it.
        if (names.contains(entityRegistryName) || names.contains(entityNamespace))
            IMod.getEffects(effect.EffectName).forEach(mobEffect -> {
                // A maxtime of -1 becomes Integer.MAX_VALUE, the largest duration an int can hold;
                // any other value is used as given.
                int maxTime = effect.maxtime == -1 ? Integer.MAX_VALUE : effect.maxtime;
                if (shouldApplyEffect(effect, entity))
                    entity.m_7292_(new MobEffectInstance(mobEffect, maxTime, effect.level, effect.isAmbient, effect.show));
            });
    }

    //分批次
    private static List<List<Entity>> partitionEntities(Iterable<Entity> entities, int partitionSize) {
        // 将 Iterable 转换为 List
        List<Entity> entityList = new ArrayList<>();
        // Copies the entities into a fresh list, since the partitions are subList views of it; an
        // empty input yields an empty partition list.
        entities.forEach(entityList::add);

        // 分批处理逻辑
        List<List<Entity>> partitions = new ArrayList<>();
        for (int i = 0; i < entityList.size(); i += partitionSize) {
            // Math.min trims only the last group, so 100 entities with size 50 give exactly two
            // groups and never an empty one.
            partitions.add(entityList.subList(i, Math.min(i + partitionSize, entityList.size())));
        }

        return partitions;
    }


    // 判断是否应用效果
    private static boolean shouldApplyEffect(MobEffectConfig.effect effect, LivingEntity entity) {
        // This is the shared tick in OveralData, not the Times value passed to execute.
        int currentTime = GameOveral.OveralData.getTimes();
        // NONE applies from effect.ticks onward. DAY and NIGHT need an exact tick match. The
        // NONE_DAY and NONE_NIGHT windows run from startTick to endTick inclusive.
        if (effect.mobEffect.equals(MobEffectEnum.TYPE_NONE) && currentTime >= effect.ticks) {
            return true;
        } else if (effect.mobEffect.equals(MobEffectEnum.TYPE_DAY) && currentTime == MobEffectEnum.TYPE_DAY.startTick) {
            return true;
        } else if (effect.mobEffect.equals(MobEffectEnum.TYPE_NIGHT) && currentTime == MobEffectEnum.TYPE_NIGHT.startTick) {
            return true;
        } else if (effect.mobEffect.equals(MobEffectEnum.TYPE_NONE_NIGHT) && currentTime >= MobEffectEnum.TYPE_NONE_NIGHT.startTick && currentTime <= MobEffectEnum.TYPE_NONE_NIGHT.endTick) {
            return true;
        } else if (effect.mobEffect.equals(MobEffectEnum.TYPE_NONE_DAY) && currentTime >= MobEffectEnum.TYPE_NONE_DAY.startTick && currentTime <= MobEffectEnum.TYPE_NONE_DAY.endTick) {
            return true;
        } else {
            // The block types read a block state at a position derived from the entity's block
            // coordinates; when m_60795_ is true for that state the branch falls through and the
            // method returns false.
            if (effect.mobEffect.equals(MobEffectEnum.TYPE_BLOCK)) {
                BlockState block = entity.m_9236_().m_8055_(new BlockPos(entity.m_146903_(), entity.m_146904_(), entity.m_146907_()).m_7495_());
                if (!block.m_60795_()) {
                    return Arrays.stream(effect.BlockID).toList().contains(IMod.getBlockName(block));
                }
            } else if (effect.mobEffect.equals(MobEffectEnum.TYPE_BLOCK_NONE_DAY) && currentTime >= MobEffectEnum.TYPE_BLOCK_NONE_DAY.startTick && currentTime <= MobEffectEnum.TYPE_BLOCK_NONE_DAY.endTick) {
                BlockState block = entity.m_9236_().m_8055_(new BlockPos(entity.m_146903_(), entity.m_146904_(), entity.m_146907_()).m_7495_());
                if (!block.m_60795_()) {
                    return Arrays.stream(effect.BlockID).toList().contains(IMod.getBlockName(block));
                }
            } else if (effect.mobEffect.equals(MobEffectEnum.TYPE_BLOCK_NONE_NIGHT) && currentTime >= MobEffectEnum.TYPE_BLOCK_NONE_NIGHT.startTick && currentTime <= MobEffectEnum.TYPE_BLOCK_NONE_NIGHT.endTick) {
                BlockState block = entity.m_9236_().m_8055_(new BlockPos(entity.m_146903_(), entity.m_146904_(), entity.m_146907_()).m_7495_());
                if (!block.m_60795_()) {
                    return Arrays.stream(effect.BlockID).toList().contains(IMod.getBlockName(block));
                }
            } else if (effect.mobEffect.equals(MobEffectEnum.BIOME)) {
                Holder<Biome> biome = entity.m_9236_().m_204166_(new BlockPos(entity.m_146903_(), entity.m_146904_(), entity.m_146907_()));
                return Arrays.stream(effect.BlockID).toList().contains(IMod.getBiomeName(biome));
            }
        }
        return false;
    }

    // 计分板 hordeday 中 #show 与 #match 相等时为尸潮夜
    private static boolean isHordeNight(ServerLevel level) {
        Objective hordeday = level.m_6188_().m_83477_("hordeday");
        // Without a hordeday objective there is never a horde night and nothing is logged.
        if (hordeday != null) {
            int show = level.m_6188_().m_83471_("#show", hordeday).m_83400_();
            int match = level.m_6188_().m_83471_("#match", hordeday).m_83400_();
            log.info("#show hordeday: {}; #match hordeday: {}; isHordeNight: {}", show, match, show == match);
            return show == match;
        }
        return false;
    }

    // 夜晚逻辑
    private static void Night(ServerPlayer serverPlayer, Level level, ListConfig listConfig) {
        if (serverPlayer == null)
            return;
        // Logs the negated flag, so true here means no blood moon is active yet.
        log.info("isIsBlood: {}; blood_enable: {}", !GameOveral.OveralData.isIsBlood(), enableConfig.getPairOfBoolean(IMod.SetKey("blood_enable")).value);
        // Reads the static enableConfig kept current by the load listener. Because the flag is
        // global, the first player handled at tick 12500 on a horde night turns it on and is the
        // only one to get a join message; later players in the same pass skip this block.
        if (!GameOveral.OveralData.isIsBlood() && enableConfig.getPairOfBoolean(IMod.SetKey("blood_enable")).value) {
            if (isHordeNight((ServerLevel) level)) {
                if (level instanceof ServerLevel serverLevel)
                    setBloodMoonStatus(true, serverLevel, listConfig, serverPlayer);
            }
        }
        // Sent whether or not anything changed: day count cast to int, tick, blood flag, day flag,
        // mspt, tps and biome, in that order.
        PacketHandler.sendToPlayer(new SyncOverDataClient((int) GameOveral.OveralData.getEndDayTime(), GameOveral.OveralData.getTimes(), GameOveral.OveralData.isIsBlood(),
                GameOveral.OveralData.isIsDay(), GameOveral.OveralData.getMspt(), GameOveral.OveralData.getTps(), GameOveral.OveralData.getBiome()), serverPlayer);
    }

    // 白天逻辑
    private static void Day(ServerPlayer serverPlayer, Level level, ListConfig listConfig) {
        if (serverPlayer == null)
            return;
        if (level instanceof ServerLevel serverLevel) {
            // Usually already false here, because processBloodMoonData clears the flag earlier in
            // the same day call.
            if (GameOveral.OveralData.isIsBlood())
                setBloodMoonStatus(false, serverLevel, listConfig, serverPlayer);
        }
        PacketHandler.sendToPlayer(new SyncOverDataClient((int) GameOveral.OveralData.getEndDayTime(), GameOveral.OveralData.getTimes(), GameOveral.OveralData.isIsBlood(),
                GameOveral.OveralData.isIsDay(), GameOveral.OveralData.getMspt(), GameOveral.OveralData.getTps(), GameOveral.OveralData.getBiome()), serverPlayer);
    }

    private static void setBloodMoonStatus(boolean isBlood, ServerLevel serverLevel, ListConfig listConfig, ServerPlayer serverPlayer) {
        if (serverLevel instanceof ServerLevel) {
            GameOveral.OveralData.setIsBlood(isBlood);
            ListConfig.PairOfMsg[] msgList = listConfig.msg_set;
            List<ListConfig.PairOfMsg> selectedMessages = new ArrayList<>();
            for (ListConfig.PairOfMsg pairOfMsg : msgList) {
                // && binds tighter than ||, so this picks BLOOD_INFO_JOIN entries when starting a
                // blood moon and BLOOD_INFO_EXT entries when ending one.
                if (isBlood && pairOfMsg.msgEnum.equals(MsgEnum.BLOOD_INFO_JOIN) || !isBlood && pairOfMsg.msgEnum.equals(MsgEnum.BLOOD_INFO_EXT)) {
                    selectedMessages.add(pairOfMsg);
                }
            }

            if (!selectedMessages.isEmpty()) {
                // One matching message is picked at random and sent only to the given player; with
                // no matching entries the flag still changes but nothing is sent.
                ListConfig.PairOfMsg Msg = selectedMessages.get(GameOveral.OveralData.getOveralRandom().m_188503_(selectedMessages.size()));
                if (serverPlayer != null)
                    serverPlayer.m_213846_(IMod.ParseTags(Msg.Name + Msg.Value, serverPlayer));
            }
        }
    }


    // 发送玩家消息
    private static void sendMessageToPlayer(ServerPlayer serverPlayer, String message) {
        // Tags are parsed with this player passed in, so the same text can come out differently
        // for each recipient.
        serverPlayer.m_213846_(IMod.ParseTags(message, serverPlayer));
    }
}
