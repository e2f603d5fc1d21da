/*
 * Swaps a spawning entity for another type according to the configured replace_list.
 * replaceSpawnerType walks the rules in list order. A rule applies when its spawn type and
 * dimension match the event and a random draw passes its Probability. Its ID must then name the
 * exact entity type, minecraft:monster for any Monster, or minecraft:* for any entity. The first
 * rule that yields a new entity cancels the original spawn, positions and tags the new one,
 * finalizes and adds it when it is a Mob, and returns it; otherwise the method returns null.
 */
package com.solsanor.events.functions;

import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;
import com.solsanor.mod.Tools;
import com.solsanor.mod.overal.GameOveral;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class ReplaceSpawner {

	public static Entity replaceSpawnerType(ListConfig listConfig, Level world, EntityType<?> entityType, MobSpawnEvent.FinalizeSpawn event) {
		// When RegisterisEmpty reports true for the type's registry name, no rule is checked and
		// null is returned.
		if (!IMod.RegisterisEmpty(IMod.getEntityRegistryName(entityType))) {
			for (int i = 0; i < listConfig.replace_list.length; i++) {
				// The conditions are tested left to right, so a random draw is taken for each rule
				// whose spawn type matches, even when its dimension then fails. The draw passes
				// when it is at most Probability: with 0.5, a draw of exactly 0.5 still replaces.
				if (listConfig.replace_list[i].replaceSpawnerType.equals(event.getSpawnType()) && GameOveral.OveralData.getOveralRandom().m_188500_() <= listConfig.replace_list[i].Probability && Tools.getDimensionKey(world).m_135782_().equals(new ResourceLocation(listConfig.replace_list[i].Dimension))) {
					// Within one rule, the exact-ID case is tried before minecraft:monster and
					// minecraft:*, so only one branch runs. Across rules, list order decides which
					// rule wins.
					if (listConfig.replace_list[i].ID.equals(IMod.getEntityRegistryName(entityType))) {
						EntityType<?> Target = IMod.getEntityType(listConfig.replace_list[i].replace_ID);
						if (Target != null) {
							// The event is cancelled once the entity is created. If creation
							// yields null, the loop goes on to later rules.
							Entity TargetEntity = Target.m_20615_(world);
							if (TargetEntity != null) {
								event.setSpawnCancelled(true);
								TargetEntity.m_6034_(event.getX(), event.getY(), event.getZ());
								// isEmpty is called on TAG directly, so each rule needs a non-null
								// TAG.
								if (!listConfig.replace_list[i].TAG.isEmpty()) {
									TargetEntity.m_20049_(listConfig.replace_list[i].TAG);
								}
								if (TargetEntity instanceof Mob mob) {
									// The cast requires world to be a ServerLevelAccessor, or it
									// throws ClassCastException. The new mob is finalized as
									// MobSpawnType.NATURAL whatever the original spawn type, using
									// what world.m_6436_ returns for the original entity's block
									// position.
									ForgeEventFactory.onFinalizeSpawn(mob, (ServerLevelAccessor) world, world.m_6436_(new BlockPos(event.getEntity().m_146903_(), event.getEntity().m_146904_(), event.getEntity().m_146907_())), MobSpawnType.NATURAL, null, null);
									// Only Mob targets are added to the level. Any other entity is
									// returned with the original spawn cancelled and nothing added
									// in its place.
									event.getLevel().m_6018_().m_7967_(mob);
								}
								return TargetEntity;
							}
						}
					} else if (listConfig.replace_list[i].ID.equals("minecraft:monster") && event.getEntity() instanceof Monster) {
						EntityType<?> Target = IMod.getEntityType(listConfig.replace_list[i].replace_ID);
						if (Target != null) {
							Entity TargetEntity = Target.m_20615_(world);
							if (TargetEntity != null) {
								event.setSpawnCancelled(true);
								TargetEntity.m_6034_(event.getX(), event.getY(), event.getZ());
								if (!listConfig.replace_list[i].TAG.isEmpty()) {
									TargetEntity.m_20049_(listConfig.replace_list[i].TAG);
								}
								if (TargetEntity instanceof Mob mob) {
									ForgeEventFactory.onFinalizeSpawn(mob, (ServerLevelAccessor) world, world.m_6436_(new BlockPos(event.getEntity().m_146903_(), event.getEntity().m_146904_(), event.getEntity().m_146907_())), MobSpawnType.NATURAL, null, null);
									event.getLevel().m_6018_().m_7967_(TargetEntity);
								}
								return TargetEntity;
							}
						}
					} else if (listConfig.replace_list[i].ID.equals("minecraft:*")) {
						EntityType<?> Target = IMod.getEntityType(listConfig.replace_list[i].replace_ID);
						if (Target != null) {
							// Unlike the other two branches, the entity is created from
							// event.getLevel().m_6018_() rather than from world, while
							// finalization below still uses world.
							Entity TargetEntity = Target.m_20615_(event.getLevel().m_6018_());
							if (TargetEntity != null) {
								event.setSpawnCancelled(true);
								TargetEntity.m_6034_(event.getX(), event.getY(), event.getZ());
								if (!listConfig.replace_list[i].TAG.isEmpty()) {
									TargetEntity.m_20049_(listConfig.replace_list[i].TAG);
								}
								if (TargetEntity instanceof Mob mob) {
									ForgeEventFactory.onFinalizeSpawn(mob, (ServerLevelAccessor) world, world.m_6436_(new BlockPos(event.getEntity().m_146903_(), event.getEntity().m_146904_(), event.getEntity().m_146907_())), MobSpawnType.NATURAL, null, null);
									event.getLevel().m_6018_().m_7967_(TargetEntity);
								}
								return TargetEntity;
							}
						}
					}
				}
			}
		}
		return null;
	}
}
