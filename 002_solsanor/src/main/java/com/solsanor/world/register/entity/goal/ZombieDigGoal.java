/*
 * Makes a mob with no current target seek out and break configured blocks near it. The gate
 * m_8036_ starts a search through startSearch. The search picks a random match among block
 * entities found from the mob's position, falls back to blocks in a cube of radius 5, stores the
 * pick in targetPos and sets a 40-call searchCooldown. Once the cooldown runs out, the gate
 * accepts the stored targetPos; m_8037_ then paths the mob there, counts down destroyBlockTime
 * while close, breaks the block and clears targetPos. targetPos, searchCooldown and searchTask are
 * shared between the gate, the search and the tick.
 */
package com.solsanor.world.register.entity.goal;

import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.overal.GameOveral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;

public class ZombieDigGoal extends Goal {
    private final Mob zombie;
    /**
     * Written by the search lambda and cleared after a break or by m_8041_. While it is set, the
     * gate does not start a new search.
     */
    private BlockPos targetPos;
    /**
     * Set to 40 by every finished search, whether it succeeded, found nothing or failed, and
     * counted down once per gate call; while it is above zero the gate returns false.
     */
    private int searchCooldown = 0;
    /**
     * Close-range ticks left before the block breaks. It is set to 20 by m_8056_ and not reset
     * when the mob steps away, so close ticks add up within one run.
     */
    private int destroyBlockTime;
    private ListConfig listConfig;
    /**
     * The future carries no value; targetPos is written as a side effect, and only isDone decides
     * whether a new search may start.
     */
    private CompletableFuture<Void> searchTask;

    public ZombieDigGoal(Mob zombie,ListConfig listConfig) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.listConfig = listConfig;
    }

    /**
     * The gate starts a new search, and returns false, only while no block is known and no search
     * is running. It returns true once a search has set targetPos, if the mob rides nothing.
     */
    @Override
    public boolean m_8036_() {
        if (this.zombie.m_5448_() != null) {
            return false; // 有目标时不执行
        }

        // The cooldown is checked before any search starts, so a search that has just set
        // targetPos makes the gate wait 40 calls before it can return true.
        if (searchCooldown > 0) {
            searchCooldown--;
            return false;
        }

        // 启动查找任务
        if (targetPos == null && (searchTask == null || searchTask.isDone())) {
            startSearch();
            return false; // 开始查找任务时不立即执行逻辑
        }

        return targetPos != null && this.zombie.m_20202_() == null;
    }

    @Override
    public boolean m_8045_() {
        // The goal keeps running while a target is set, its block is still there and the path can
        // reach it; m_8041_ then forgets the target.
        Path path = this.zombie.m_21573_().m_26570_();
        return targetPos != null && this.zombie.m_9236_().m_8055_(targetPos).m_60734_() != Blocks.f_50016_ && (path == null || path.m_77403_());
    }

    @Override
    public void m_8041_() {
        targetPos = null;
    }

    @Override
    public void m_8056_() {
        destroyBlockTime = 20;
    }

    /**
     * The search runs to its end in the gate call that starts it, so its future is done here.
     */
    @Override
    public void m_8037_() {
        // 检查异步任务是否完成
        if (searchTask != null && searchTask.isDone()) {
            try {
                // Calling get() turns any exception that escaped the search into an
                // ExecutionException, handled below.
                searchTask.get(); // 获取异步任务结果
                if (targetPos != null) {
                    // A new path request to targetPos, at speed 1.0, is issued on every tick, not
                    // just once.
                    this.zombie.m_21573_().m_26519_(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_(), 1.0d);

                    // 与目标足够接近时开始挖掘
                    if (this.zombie.m_20275_(targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 0.5, targetPos.m_123343_() + 0.5) < 2.0) {
                        // Digging starts only when m_20275_ to the target block's centre is under
                        // 2.0.
                        Level level = this.zombie.m_9236_();
                        BlockState state = level.m_8055_(targetPos);

                        // The state is read again each tick; if the block is already gone, the
                        // countdown pauses and m_8045_ ends the run at its next check.
                        if (state.m_60734_() != Blocks.f_50016_) {
                            --destroyBlockTime;
                            this.zombie.m_6674_(this.zombie.m_7655_());
                            // Starting from 20, the 20th close tick with the block present breaks
                            // it through m_46961_(targetPos, true), restores the counter and drops
                            // targetPos, which makes m_8045_ return false.
                            if (destroyBlockTime <= 0) {
                                level.m_46961_(targetPos, true);
                                destroyBlockTime = 20;
                                targetPos = null;
                            }
                        }
                    }
                }
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    private void startSearch() {
        // This repeats the gate's check, so a call while a search is still pending starts nothing
        // new.
        if (searchTask == null || searchTask.isDone()) {
            // 启动查找任务. Runnable::run runs it at once on the calling tick thread, the one that
            // may read the world.
            searchTask = CompletableFuture.runAsync(() -> {
                try {
                    // Both lists are built before any choice is made, so the cube scan of
                    // findNearbyBlocks runs on every search even when a block entity wins.
                    List<BlockEntity> blockEntities = findNearbyBlockEntities();
                    List<BlockPos> blocks = findNearbyBlocks(5);

                    if (!blockEntities.isEmpty()) {
                        // The index is 0 for a single match; otherwise it is m_216339_(1, size)
                        // from the shared random in GameOveral.OveralData, lowered by one.
                        int index = blockEntities.size() > 1 ? GameOveral.OveralData.getOveralRandom().m_216339_(1, blockEntities.size()) - 1 : 0;
                        BlockEntity targetBlockEntity = blockEntities.get(index);
                        targetPos = targetBlockEntity.m_58899_();
                    } else if (!blocks.isEmpty()) {
                        int index = blocks.size() > 1 ? GameOveral.OveralData.getOveralRandom().m_216339_(1, blocks.size()) - 1 : 0;
                        targetPos = blocks.get(index);
                    }

                    // Runs after every search, even an empty one. An empty search leaves the
                    // earlier targetPos unchanged.
                    searchCooldown = 40; // 更新冷却时间
                } catch (Exception e) {
                    // A failed search waits out the same cooldown.
                    searchCooldown = 40;
                    e.printStackTrace();
                }
            }, Runnable::run);
        }
    }

    private List<BlockEntity> findNearbyBlockEntities() {
        List<BlockEntity> blockEntities = new ArrayList<>();
        // Positions come from m_5928_ of what m_46865_ returns for the mob's block position; no
        // distance filter is applied to them afterwards.
        List<BlockPos> blockEntityPositions = this.zombie.m_9236_().m_46865_(new BlockPos(zombie.m_146903_(), zombie.m_146904_(), zombie.m_146907_())).m_5928_().stream().toList();

        for (BlockPos blockPos : blockEntityPositions) {
            BlockEntity blockEntity = zombie.m_9236_().m_7702_(blockPos);
            if (blockEntity != null) {
                // Every config entry is tested against every block entity, and contains() keeps
                // each block entity in the list only once even when several entries match.
                Arrays.stream(listConfig.target_block).forEach(targetBlock -> {
                    // An entry with an empty tag list matches on the name from IMod.getBlockName
                    // alone.
                    if (Arrays.stream(targetBlock.tag).toList().isEmpty()) {
                        if (IMod.getBlockName(blockEntity.m_58900_()).equals(targetBlock.id)) {
                            if (!blockEntities.contains(blockEntity)) {
                                blockEntities.add(blockEntity);
                            }
                        }
                    } else {
                        // A state with no tag keys can never match an entry that lists tags.
                        if (!blockEntity.m_58900_().m_204343_().toList().isEmpty()) {
                            blockEntity.m_58900_().m_204343_().forEach(blockTagKey -> {
                                // A tag key matches directly when the name equals the entry id and
                                // the key's location string appears in the entry's tag list.
                                if (IMod.getBlockName(blockEntity.m_58900_()).equals(targetBlock.id) &&Arrays.stream(targetBlock.tag).toList().contains(blockTagKey.f_203868_().toString())) {
                                    if (!blockEntities.contains(blockEntity)) {
                                        blockEntities.add(blockEntity);
                                    }
                                } else {
                                    // Otherwise each non-null tag string is parsed with
                                    // ResourceLocation.m_135820_, and the block entity qualifies
                                    // if its state is in that tag, without any id check. This
                                    // fallback is repeated for every tag key of the state.
                                    Arrays.stream(targetBlock.tag).toList().forEach(tag -> {
                                        if (tag != null) {
                                            ResourceLocation blocktag = ResourceLocation.m_135820_(tag);
                                            if (blocktag != null) {
                                                if (blockEntity.m_58900_().m_204336_(BlockTags.create(blocktag))) {
                                                    if (!blockEntities.contains(blockEntity)) {
                                                        blockEntities.add(blockEntity);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        }
        return blockEntities;
    }

    private List<BlockPos> findNearbyBlocks(int radius) {
        // Unlike findNearbyBlockEntities, a block here must always match the entry id, including
        // for entries that list tags.
        List<BlockPos> blocks = new ArrayList<>();
        // The bounds are floored, so the scan spans the block radius on each side of the mob's
        // block: x = 2.5 with radius 5 scans -3..7; x = -2.5 scans -8..2.
        AABB area = new AABB(this.zombie.m_20185_() - radius, this.zombie.m_20186_() - radius, this.zombie.m_20189_() - radius, this.zombie.m_20185_() + radius, this.zombie.m_20186_() + radius, this.zombie.m_20189_() + radius);

        // Because radius is a whole number, each axis always spans 11 values here, giving 1331
        // positions per search, each tested against every config entry.
        for (int x = Mth.m_14107_(area.f_82288_); x <= Mth.m_14107_(area.f_82291_); x++) {
            for (int y = Mth.m_14107_(area.f_82289_); y <= Mth.m_14107_(area.f_82292_); y++) {
                for (int z = Mth.m_14107_(area.f_82290_); z <= Mth.m_14107_(area.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState blockState = this.zombie.m_9236_().m_8055_(pos);
                    Arrays.stream(listConfig.target_block).forEach(targetBlock -> {
                        if (Arrays.stream(targetBlock.tag).toList().isEmpty()) {
                            if (IMod.getBlockName(blockState).equals(targetBlock.id)) {
                                // contains() scans the list linearly, so avoiding duplicates costs
                                // more as the number of matches grows.
                                if (!blocks.contains(pos)) {
                                    blocks.add(pos);
                                }
                            }
                        } else {
                            if (!blockState.m_204343_().toList().isEmpty() && IMod.getBlockName(blockState).equals(targetBlock.id)) {
                                blockState.m_204343_().forEach(blockTagKey -> {
                                    if (Arrays.stream(targetBlock.tag).toList().contains(blockTagKey.f_203868_().toString())) {
                                        if (!blocks.contains(pos)) {
                                            blocks.add(pos);
                                        }
                                    } else {
                                        Arrays.stream(targetBlock.tag).toList().forEach(tag -> {
                                            if (tag != null) {
                                                ResourceLocation blocktag = ResourceLocation.m_135820_(tag);
                                                if (blocktag != null) {
                                                    if (blockState.m_204336_(BlockTags.create(blocktag))) {
                                                        if (!blocks.contains(pos)) {
                                                            blocks.add(pos);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });

                            }
                        }
                    });
                }
            }
        }
        return blocks;
    }
}
