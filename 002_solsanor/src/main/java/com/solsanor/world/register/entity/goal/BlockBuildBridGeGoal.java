/*
 * Makes a mob place blocks ahead of itself while heading toward its target. m_8036_ stores the
 * target in Tgt and decides whether to run, m_8056_ replaces Block_Type, and each m_8037_ call
 * adds to buildTick until it reaches speed. At that point MobBuildBridge turns the mob toward Tgt
 * and, over a gap, calls MobPlaceBlock. MobBuildBridge reads Tgt without a null check, so it
 * relies on m_8036_ having set it.
 */
package com.solsanor.world.register.entity.goal;

import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockBuildBridGeGoal extends Goal {

    Mob mob;
    /**
     * Block that MobPlaceBlock puts down; the constructor sets it from Blocks.f_50069_ and m_8056_
     * replaces it with Blocks.f_50652_.
     */
    Block Block_Type;
    Entity Tgt;
    /**
     * Grows by 0.1 on each m_8037_ call and is compared against speed, the threshold passed in as
     * Speed.
     */
    double buildTick;
    double speed;
    ListConfig listConfig;

    public BlockBuildBridGeGoal(Mob mob, double Speed, ListConfig listConfig) {
        this.mob = mob;
        BlockState state = Blocks.f_50069_.m_49966_();
        Block_Type = state.m_60734_();
        this.speed = Speed;
        this.listConfig = listConfig;
    }

    @Override
    public boolean m_8036_() {
        Tgt = mob.m_5448_();
        if (mob.m_20202_() != null)
            return false;
        if (Tgt == null)
            return false;

        BlockPos pos = mob.m_20183_().m_121945_(mob.m_6350_());
        // A ServerPlayer target passes on its own. Any other target must be named in
        // listConfig.target, pass isMonsterAtTargetLvl, have m_60795_ at the position below the
        // one ahead, and be higher than the mob.
        return (Tgt instanceof ServerPlayer)
                ||
                (Arrays.stream(listConfig.target).toList().contains(IMod.getEntityRegistryName(Tgt.m_6095_()))
                        && isMonsterAtTargetLvl(mob, Tgt)
                        && (mob.m_9236_().m_8055_(pos.m_7495_()).m_60795_())
                        && (mob.m_20183_().m_123342_() < Tgt.m_146904_()));
    }

    @Override
    public void m_8056_() {
        Block_Type = Blocks.f_50652_;
    }

    @Override
    public void m_8037_() {
        buildTick = buildTick + 0.1;
        // Ten additions of 0.1 sum to just under 1.0 in double, so a speed of 1.0 fires on the
        // eleventh call.
        if (buildTick >= speed) {
            MobBuildBridge(mob);
            buildTick = 0;
        }
    }

    /**
     * Try make a bridge towards the entity.
     */
    public void MobBuildBridge(Mob mob) {
        BlockPos mobPos = mob.m_20183_();
        // Difference in position on the X and Z axes
        double xDiff = Tgt.m_20185_() - mob.m_20185_();
        double zDiff = Tgt.m_20189_() - mob.m_20189_();

        // arctangent and convert to degrees
        float desiredYaw = (float) (Math.atan2(zDiff, xDiff) * 180.0D / Math.PI) - 90F;

        // Set the mob's rotation
        mob.m_146922_(desiredYaw);
        mob.f_20883_ = desiredYaw;
        mob.f_20885_ = desiredYaw;

        BlockPos forwardPos = mobPos.m_121945_(mob.m_6350_());
        Level world = mob.m_9236_();

        Block forwardBlock = world.m_8055_(forwardPos).m_60734_();
        if (forwardBlock.m_49966_().m_60795_()) {
            BlockPos belowForwardPos = forwardPos.m_7495_();
            BlockPos twoBelowForwardPos = belowForwardPos.m_7495_();

            Block belowForwardBlock = world.m_8055_(belowForwardPos).m_60734_();
            Block twoBelowForwardBlock = world.m_8055_(twoBelowForwardPos).m_60734_();
            // Each Block's default state is checked, not the state actually at the position.
            if (belowForwardBlock.m_49966_().m_60795_() && twoBelowForwardBlock.m_49966_().m_60795_()) {
                MobPlaceBlock(mob, Block_Type, forwardPos.m_7495_());
                mob.m_6674_(mob.m_7655_());
            }
        }
    }

    boolean isMonsterAtTargetLvl(Mob monsterEntity, Entity target) {
        double monsterY = monsterEntity.m_20183_().m_123342_();
        double targetY = target.m_20183_().m_123342_();
        // The bound is strict: Y values 64 and 65 pass, 64 and 66 do not.
        return Math.abs(targetY - monsterY) < 2;
    }

    public void MobPlaceBlock(Entity entity, Block Block_Type, BlockPos Position) {
        if (entity instanceof Mob mob) {
            mob.m_9236_().m_46597_(Position, Block_Type.m_49966_());
            SoundEvent sound = Block_Type.m_49962_(Block_Type.m_49966_()).m_56775_();
            mob.m_9236_().m_5594_(null, Position, sound, SoundSource.BLOCKS, 0.6F, 0.5F);
        }
    }

}
