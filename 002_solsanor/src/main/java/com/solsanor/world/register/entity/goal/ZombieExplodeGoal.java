/*
 * Makes a mob blow itself up near a Player or a configured target entity. The constructor prepares
 * the mob: an empty offhand gets Items.f_41996_ and the persistent flag explode_zombie, and the
 * mob always gets a coloured custom name. While the gate holds (target within 6 blocks), each
 * m_8037_ call advances a 60-call countdown and tracks how long a block in BlockTags.f_13039_
 * stands directly ahead. Either path explodes with power 18 or 6, depending on the zombie_model
 * key, runs neighbour updates within 8 blocks and removes the mob. m_8041_ rewinds the countdown.
 */
package com.solsanor.world.register.entity.goal;

import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ZombieExplodeGoal extends Goal {
    private final Mob zombie;
    /**
     * Counted down once per m_8037_ call from 60; m_8041_ restores it to 60, so each new run
     * starts a full countdown.
     */
    private int countdown;
    private int fenceBlockTime;  // 计时器：用于跟踪怪物被围栏阻挡的时间
    private ListConfig listConfig;
    public ZombieExplodeGoal(Mob zombie, ListConfig listConfig) {
        this.zombie = zombie;
        this.countdown = 60;
        this.fenceBlockTime = 0;  // 初始化围栏阻挡时间
        this.listConfig = listConfig;
        // The offhand is filled only if it is empty, so a mob already holding something there gets
        // neither the item nor the explode_zombie flag.
        if (this.zombie.m_21206_().m_41619_()){
            this.zombie.m_8061_(EquipmentSlot.OFFHAND,new ItemStack(Items.f_41996_));
            this.zombie.m_21409_(EquipmentSlot.OFFHAND,-1F);
            this.zombie.getPersistentData().m_128379_("explode_zombie",true);
        }
        // The name is set whether or not the offhand was filled.
        this.zombie.m_6593_(Component.m_237115_("mob.solsanor.zombie.explode").m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_("#800000"))));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = zombie.m_5448_();

        // 确保怪物有目标并且目标是玩家或者配置中的目标实体
        if (target != null && (target instanceof Player || Arrays.stream(listConfig.target).toList().contains(IMod.getEntityRegistryName(target.m_6095_()))) && this.zombie.m_5448_() != null) {
            // A target 5 blocks away gives 25, under 36, so the goal may start; one 7 blocks away
            // gives 49, so it does not.
            double distanceSquared = this.zombie.m_20280_(this.zombie.m_5448_());
            double explosionRadiusSquared = 6.0 * 6.0;  // 爆炸半径的平方
            return distanceSquared < explosionRadiusSquared;
        }

        return false;
    }

    @Override
    public void m_8037_() {
        // 检查怪物是否正朝向围栏行进
        if (isBlockedByFence()) {
            fenceBlockTime++;  // 增加阻挡时间
        } else {
            fenceBlockTime = 0;  // 重置阻挡时间
        }

        // 如果怪物被围栏阻挡超过120个tick（6秒），触发手动爆炸
        if (fenceBlockTime > 120) {
            // This path returns at once, so the countdown does not advance on the tick the fence
            // explosion fires.
            triggerExplosionDueToFence();
            return;  // 阻止继续执行其他代码
        }

        // 爆炸倒计时逻辑
        if (--countdown <= 0) {
            LivingEntity target = zombie.m_5448_();
            if (target != null) {
                MinecraftServer server = this.zombie.m_9236_().m_7654_();
                // Without a MinecraftServer from m_7654_, the mob is neither exploded nor removed,
                // and the countdown keeps running.
                if (server != null){
                    // 根据模型标记选择爆炸威力
                    if (this.zombie.getPersistentData().m_128441_(IMod.SetKey("zombie_model"))){
                        this.zombie.m_9236_().m_254849_(this.zombie, this.zombie.m_20185_(), this.zombie.m_20186_(), this.zombie.m_20189_(), 18F, Level.ExplosionInteraction.MOB);
                    }else {
                        this.zombie.m_9236_().m_254849_(this.zombie, this.zombie.m_20185_(), this.zombie.m_20186_(), this.zombie.m_20189_(), 6F, Level.ExplosionInteraction.MOB);
                    }
                    // Neighbour updates run after the explosion and before removal, over a
                    // 17-block cube centred on the mob's block.
                    updateBlocksInRadius(this.zombie.m_9236_(), new BlockPos(this.zombie.m_146903_(),this.zombie.m_146904_(),this.zombie.m_146907_()), 8);
                    // 清除怪物实体
                    this.zombie.m_146870_();
                }
            }
        }
    }

    @Override
    public void m_8041_() {
        this.countdown = 60;
    }

    // 检查怪物面前是否有围栏
    private boolean isBlockedByFence() {
        BlockPos zombiePos = this.zombie.m_20183_();
        // The integer step vector of m_6350_ is added to the mob's block, giving the single cell
        // ahead at the same height.
        BlockPos frontPos = zombiePos.m_121955_(this.zombie.m_6350_().m_122436_());  // 检查面前的位置

        BlockState blockState = this.zombie.m_9236_().m_8055_(frontPos);
        return blockState.m_204336_(BlockTags.f_13039_); // 检查方块是否是围栏
    }

    // 触发爆炸和自毁
    private void triggerExplosionDueToFence() {
        MinecraftServer server = this.zombie.m_9236_().m_7654_();
        if (server != null) {
            // 触发爆炸
            if (this.zombie.getPersistentData().m_128441_(IMod.SetKey("zombie_model"))) {
                this.zombie.m_9236_().m_254849_(this.zombie, this.zombie.m_20185_(), this.zombie.m_20186_(), this.zombie.m_20189_(), 18F, Level.ExplosionInteraction.MOB);
            } else {
                this.zombie.m_9236_().m_254849_(this.zombie, this.zombie.m_20185_(), this.zombie.m_20186_(), this.zombie.m_20189_(), 6F, Level.ExplosionInteraction.MOB);
            }
            // 更新受到爆炸影响的方块
            updateBlocksInRadius(this.zombie.m_9236_(), new BlockPos(this.zombie.m_146903_(), this.zombie.m_146904_(), this.zombie.m_146907_()), 8);
            // 清除怪物实体
            this.zombie.m_146870_();
        }
    }
    
    /**
     * For radius 8 this visits 17 × 17 × 17 = 4913 positions, with up to six neighbour calls each,
     * so one blast can issue close to 30,000 m_213683_ calls.
     */
    public void updateBlocksInRadius(Level world, BlockPos center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    BlockState state = world.m_8055_(pos);
                    // 对非空气方块，更新其相邻位置的方块形状
                    if (!state.m_60795_()) {
                        for (Direction direction : Direction.values()) {
                            // 获取邻近方块的位置
                            BlockPos neighborPos = pos.m_121945_(direction);
                            // 更新邻近方块
                            world.m_213683_(direction.m_122424_(), state, neighborPos, pos, 3, 512);
                        }
                    }
                }
            }
        }
    }
}
