/*
 * Steers a mob toward its target while m_6147_ is true for the mob and it rides nothing. On each
 * m_8037_ call, when the two Y values compare equal, movement goes to the navigator and the mob
 * gets a horizontal push plus 0.25 upward. When the target is higher instead, the call sets a 0.16
 * upward push. Both cases then go through the same look and motion steps.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public class ClimbLaddersGoal extends Goal {
    protected LivingEntity target;
    protected Mob goalOwner;

    public ClimbLaddersGoal(Mob goalOwner) {
        this.goalOwner = goalOwner;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        target = goalOwner.m_5448_();
        return goalOwner.m_6147_() && target != null && goalOwner.m_20202_() == null;
    }

    @Override
    public void m_8037_() {
        double targetYPos = target.m_20186_();
        double motionY = 0.0;
        double disX = target.m_20185_() - goalOwner.m_20185_();
        double disZ = target.m_20189_() - goalOwner.m_20189_();

        Vec3 horizontal = new Vec3(disX, 0, disZ).m_82541_();
        if (Mth.m_14107_(targetYPos) == Mth.m_14107_(goalOwner.m_20186_() + 0.5)) {
            goalOwner.m_21573_().m_5624_(target, 4);
            // This push is added before the m_82542_(0.1, 1, 0.1) call below, so that call applies
            // to it too; reordering these steps changes the resulting motion.
            goalOwner.m_20256_(goalOwner.m_20184_().m_82520_(horizontal.f_82479_, 0.25, horizontal.f_82481_));
        } else if (targetYPos > goalOwner.m_20186_()) {
            motionY = 0.16;
        }
        goalOwner.m_21391_(target, 30, 30);
        goalOwner.m_20256_(goalOwner.m_20184_().m_82542_(0.1, 1, 0.1));
        goalOwner.m_20256_(goalOwner.m_20184_().m_82520_(0, motionY, 0));
        // Limits the climbing sound to ticks where f_19797_ is a multiple of 5, and plays it only
        // when Forge finds the mob on a ladder.
        if (goalOwner.f_19797_ % 5 == 0) {
            BlockPos blockPos = goalOwner.m_20183_();
            BlockState blockstate = goalOwner.m_146900_();
            Optional<BlockPos> opt = ForgeHooks.isLivingOnLadder(blockstate, goalOwner.m_9236_(), blockPos, goalOwner);
            if (opt.isPresent())
                goalOwner.m_216990_(blockstate.m_60734_().getSoundType(blockstate, goalOwner.m_9236_(), blockPos, goalOwner).m_56776_());
        }
    }
}
