/*
 * Static helpers shared across the mod: the mod id, key and resource-location builders, formatted
 * logging, registry lookups by name with fallbacks, tick-to-clock conversion and a parser that
 * turns "<color:#RRGGBB>...</color>" markup into chat components. Both parsers send each tag body
 * through replacePlaceholders, which fills "&" placeholders from GameOveral.OveralData, from a
 * player and from caller-supplied TagInfo pairs, and then parse the body again. Several name
 * lookups return the marker "minecraft:empty" for empty or missing input, and RegisterisEmpty
 * tests for exactly that string.
 */
package com.solsanor.mod;

import com.solsanor.mod.overal.GameOveral;
import com.google.common.collect.Lists;
import com.mojang.logging.LogUtils;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class IMod {
	public static final String MODID = "solsanor";
	public static final String Name = "SolsaNor Mod";
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * "Fire Rate" becomes "solsanor_fire_rate"; only spaces are replaced.
	 */
	public static String SetKey(String key){
		String keys = key.toLowerCase();
		return MODID + "_" + keys.replace(" ","_");
	}

	/**
	 * The message goes through String.format before it reaches the logger, so arguments take %
	 * specifiers rather than SLF4J {} placeholders, and a mismatched specifier throws before
	 * anything is logged.
	 */
	public static void Error(String pFormat, Object... pArgs) {
		LOGGER.error(String.format(pFormat,pArgs));
	}

	public static void Warn(String pFormat, Object... pArgs) {
		LOGGER.warn(String.format(pFormat,pArgs));
	}

	public static void Info(String pFormat, Object... pArgs) {
		LOGGER.info(String.format(pFormat,pArgs));
	}
	/**
	 * Adding 0.5 to each coordinate measures the range from the block's centre rather than from
	 * its corner.
	 */
	public static boolean isNearPlayer(Level pLevel, BlockPos pPos, double requiredPlayerRange) {
		return pLevel.m_45914_(pPos.m_123341_() + 0.5D, pPos.m_123342_() + 0.5D, pPos.m_123343_() + 0.5D, requiredPlayerRange);
	}

	private final Minecraft client = Minecraft.m_91087_();


	/**
	 * The lazy (.*?) ends each match at the first following </color>, and DOTALL lets a body span
	 * line breaks. For a ServerPlayer, "Hi <color:#FF0000>&player</color>!" yields plain "Hi ",
	 * then the player's name in red, then plain "!".
	 */
	public static <T> MutableComponent ParseTags(String input, T minecraft, TagInfo<?>... args) {
		Pattern pattern = Pattern.compile("<color:#([a-fA-F0-9]{6})>(.*?)</color>", Pattern.DOTALL);
		Matcher matcher = pattern.matcher(input);
		MutableComponent component = Component.m_237113_("");

		// For any other value of minecraft the loop is skipped, so the result is an empty
		// component.
		if (minecraft instanceof ServerPlayer) {
			int lastEnd = 0;

			while (matcher.find()) {
				// Text outside colour tags is appended as unstyled literal text and never passes
				// through replacePlaceholders.
				if (matcher.start() > lastEnd) {
					component.m_7220_(Component.m_237113_(input.substring(lastEnd, matcher.start())));
				}

				String color = matcher.group(1);
				String content = matcher.group(2);

				// Replace placeholders
				content = replacePlaceholders(content, minecraft, args);

				// Recursively parse nested tags
				MutableComponent nestedContent = IMod.ParseTags(content, minecraft, args);

				// Apply color to nested content and add to the main component
				component.m_7220_(nestedContent.m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_("#" + color))));
				lastEnd = matcher.end();
			}

			if (lastEnd < input.length()) {
				component.m_7220_(Component.m_237113_(input.substring(lastEnd)));
			}
		}

		return component;
	}

	/**
	 * Unlike ParseTags, this parses for any minecraft value; when it is not a ServerPlayer,
	 * replacePlaceholders takes the player values from Minecraft.m_91087_().f_91074_.
	 */
	public static <T> MutableComponent ParseTagsClient(String input, T minecraft, TagInfo<?>... args) {
		Pattern pattern = Pattern.compile("<color:#([a-fA-F0-9]{6})>(.*?)</color>", Pattern.DOTALL);
		Matcher matcher = pattern.matcher(input);
		MutableComponent component = Component.m_237113_("");

		int lastEnd = 0;

		while (matcher.find()) {
			if (matcher.start() > lastEnd) {
				component.m_7220_(Component.m_237113_(input.substring(lastEnd, matcher.start())));
			}

			String color = matcher.group(1);
			String content = matcher.group(2);

			// Replace placeholders
			content = replacePlaceholders(content, minecraft, args);

			// Recursively parse nested tags
			MutableComponent nestedContent = IMod.ParseTagsClient(content, minecraft, args);

			// Apply color to nested content and add to the main component
			component.m_7220_(nestedContent.m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_("#" + color))));
			lastEnd = matcher.end();
		}

		if (lastEnd < input.length()) {
			component.m_7220_(Component.m_237113_(input.substring(lastEnd)));
		}
		// Empty output falls back to the raw input: "<color:#FFFFFF></color>" matches with an
		// empty body, so the markup itself is returned as literal text.
		if (component.getString().isEmpty()) component = Component.m_237113_(input);
		return component;
	}

	/**
	 * Built-in placeholders are replaced before caller tags, so a caller key that is a prefix of a
	 * built-in one, such as "&s", only sees text in which "&second" has already been substituted.
	 * Every replacement is a plain substring replacement.
	 */
	private static <T> String replacePlaceholders(String content, T minecraft, TagInfo<?>... args) {
		content = content.replace("&day", String.valueOf(GameOveral.OveralData.getEndDayTime()));
		content = content.replace("&times", String.valueOf(GameOveral.OveralData.getTimes()));
		content = content.replace("&hour", String.valueOf(getHour(GameOveral.OveralData.getTimes())));
		content = content.replace("&minute", String.valueOf(getMinute(GameOveral.OveralData.getTimes())));
		content = content.replace("&second", String.valueOf(getSecond(GameOveral.OveralData.getTimes())));
		content = content.replace("&tps", String.valueOf(GameOveral.OveralData.getTps()));
		content = content.replace("&mspt", String.valueOf(GameOveral.OveralData.getMspt()));
		content = content.replace("&biome", String.valueOf(GameOveral.OveralData.getBiome()));
		content = content.replace("&modid", MODID);

		// The format follows the default locale, with at most two fraction digits and grouping, so
		// 1234.5678 becomes "1,234.57" under an English locale.
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setGroupingUsed(true);

		// A ServerPlayer argument wins; otherwise the f_91074_ player is used when non-null, and
		// if neither exists, &player, &level, &x, &y and &z stay in the text.
		if (minecraft instanceof ServerPlayer serverPlayer){
			content = content.replace("&player", serverPlayer.m_5446_().getString());
			// The path of the player's own dimension, e.g. "the_nether".
			content = content.replace("&level", serverPlayer.m_9236_().m_46472_().m_135782_().m_135815_());
			content = content.replace("&x", String.valueOf(numberFormat.format(serverPlayer.m_20185_())));
			content = content.replace("&y", String.valueOf(numberFormat.format(serverPlayer.m_20186_())));
			content = content.replace("&z", String.valueOf(numberFormat.format(serverPlayer.m_20189_())));
		} else if (Minecraft.m_91087_().f_91074_ != null){
			content = content.replace("&player", Minecraft.m_91087_().f_91074_.m_5446_().getString());
			content = content.replace("&level", Minecraft.m_91087_().f_91074_.m_9236_().m_46472_().m_135782_().m_135815_());
			content = content.replace("&x", String.valueOf(numberFormat.format(Minecraft.m_91087_().f_91074_.m_20185_())));
			content = content.replace("&y", String.valueOf(numberFormat.format(Minecraft.m_91087_().f_91074_.m_20186_())));
			content = content.replace("&z", String.valueOf(numberFormat.format(Minecraft.m_91087_().f_91074_.m_20189_())));
		}

		List<TagInfo<?>> tags = Arrays.stream(args).toList();
		for (TagInfo<?> tagInfo : tags) {
			// The "&s" key is cast to int without a type check, so its value must be an Integer.
			if (tagInfo.key.equals("&s")) {
				content = content.replace(tagInfo.key, Integer.toString((int) tagInfo.value));
			} else {
				// Values that are not Integer, Double, Boolean or String, such as Long or Float,
				// leave their key unreplaced.
				if (tagInfo.value instanceof Integer) {
					content = content.replace(tagInfo.key, Integer.toString((int) tagInfo.value));
				} else if (tagInfo.value instanceof Double) {
					content = content.replace(tagInfo.key, Double.toString((double) tagInfo.value));
				} else if (tagInfo.value instanceof Boolean) {
					content = content.replace(tagInfo.key, Boolean.toString((boolean) tagInfo.value));
				} else if (tagInfo.value instanceof String) {
					content = content.replace(tagInfo.key, (String) tagInfo.value);
				}
			}
		}
		return content;
	}

	/**
	 * A placeholder key, matched as a literal substring, paired with the value that replaces it.
	 */
	public static class TagInfo<T> {
		String key;
		T value;

		public TagInfo(String key, T value) {
			this.key = key;
			this.value = value;
		}
	}
	/**
	 * Bounds are made integral with Mth.m_14107_ for the minimums and Mth.m_14165_ for the
	 * maximums, and each loop excludes its upper bound. One MutableBlockPos is reused for every
	 * cell, and the scan stops at the first fluid in the tag.
	 */
	public static boolean containsLiquid(Level world, AABB box, TagKey<Fluid> liquid) {
		int x1 = Mth.m_14107_(box.f_82288_);
		int x2 = Mth.m_14165_(box.f_82291_);
		int y1 = Mth.m_14107_(box.f_82289_);
		int y2 = Mth.m_14165_(box.f_82292_);
		int z1 = Mth.m_14107_(box.f_82290_);
		int z2 = Mth.m_14165_(box.f_82293_);

		BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();
		for (int x = x1; x < x2; x++) {
			for (int y = y1; y < y2; y++) {
				for (int z = z1; z < z2; z++) {
					final BlockState blockstate = world.m_8055_(mpos.m_122178_(x, y, z));
					if (blockstate.m_60819_().m_205070_(liquid))
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * The 6000-tick offset puts tick 0 at hour 6, and 18000 gives (24000 % 24000) / 1000 = hour 0.
	 * Java's % keeps the sign, so a dayTime below -6000 yields a negative hour.
	 */
	public static int getHour(final long dayTime) {
		return (int) (((dayTime + 6000L) % 24000) / 1000);
	}

	/**
	 * Each hour spans 1000 ticks, so 510 ticks into an hour gives 6510 % 1000 = 510, then 510 * 60
	 * / 1000 = minute 30.
	 */
	public static int getMinute(final long dayTime) {
		return (((int) (((dayTime + 6000) % 1000)) * 60) / 1000);
	}

	public static int getSecond(final long dayTime) {
		// 510 ticks into the hour gives (30600 % 1000) * 60 / 1000 = 36.
		return (((((int) ((dayTime + 6000) % 1000)) * 60) % 1000) * 60 / 1000);
	}

	/**
	 * An id without a namespace uses "minecraft", and an unknown id returns Items.f_41852_ rather
	 * than null.
	 */
	public static Item getItem(String id) {
		@Nullable Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item != null){
			return item;
		}else return Items.f_41852_;
	}

	/**
	 * Matching is by the namespace of each item's registry key; collecting through a Set drops
	 * duplicates but leaves the order unspecified.
	 */
	public static List<Item> getItems(String namespeca) {
		return ForgeRegistries.ITEMS.getValues().stream().filter((items)->{
			return items.m_204114_().m_205785_().m_135782_().m_135827_().equals(namespeca);
		}).collect(Collectors.toSet()).stream().toList();
	}

	/**
	 * Compares the full "namespace:path" text, so "speed" never matches "minecraft:speed". The
	 * list holds one effect on a match and is empty otherwise.
	 */
	public static List<MobEffect> getEffects(String effectName) {
		for (MobEffect mobEffect : ForgeRegistries.MOB_EFFECTS){
			ResourceLocation registryName = ForgeRegistries.MOB_EFFECTS.getKey(mobEffect);
			if (registryName != null && registryName.toString().equals(effectName)){
				return Lists.newArrayList(ForgeRegistries.MOB_EFFECTS.getValue(registryName));
			}
		}
		return Lists.newArrayList();
	}

	public static String getItemRegistryName(ItemStack itemStack) {
		if (itemStack.m_41619_()) {
			return "minecraft:empty";
		}
		Item item = itemStack.m_41720_();
		ResourceLocation registryName = item.m_204114_().m_205785_().m_135782_();
		return registryName.toString();
	}

	/**
	 * new ResourceLocation("empty") takes the default namespace, so its toString equals the
	 * "minecraft:empty" marker used by the string variants.
	 */
	public static ResourceLocation getRItemRegistryName(ItemStack itemStack) {
		if (itemStack.m_41619_()) {
			return new ResourceLocation("empty");
		}
		Item item = itemStack.m_41720_();
		ResourceLocation registryName = item.m_204114_().m_205785_().m_135782_();
		return registryName;
	}

	public static EntityType<?> getEntityType(String id) {
		EntityType<?> entitytype = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
		if (entitytype != null) {
			return entitytype;
		} else {
			return EntityType.f_20501_;
		}
	}
	@NotNull
	public static Block getBlock(String id) {
		@Nullable Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
		return Objects.requireNonNullElse(block, Blocks.f_50016_);
	}

	public static String getBlockName(BlockState blockState) {
		if (blockState.m_60795_()) {
			return "minecraft:empty";
		}
		Block block = blockState.m_60734_();
		ResourceLocation registryName = block.m_204297_().m_205785_().m_135782_();
		return registryName.toString();
	}

	/**
	 * A biome with no registry key gives the same "minecraft:empty" marker.
	 */
	public static String getBiomeName(Holder<Biome> biomeHolder) {
		@Nullable
		ResourceLocation key = ForgeRegistries.BIOMES.getKey(biomeHolder.get());
		if (key != null){
			return key.toString();
		}else return "minecraft:empty";
	}

	public static ResourceLocation getRBlockName(BlockState blockState) {
		if (blockState.m_60795_()) {
			return new ResourceLocation("minecraft","empty");
		}
		Block block = blockState.m_60734_();
		ResourceLocation registryName = block.m_204297_().m_205785_().m_135782_();
		return registryName;
	}

	/**
	 * A null type maps to minecraft:empty.
	 */
	public static ResourceLocation getREntityRegistryName(EntityType entityType) {
		if (entityType == null) {
			return new ResourceLocation("empty");
		}
		ResourceLocation registryName = entityType.m_204041_().m_205785_().m_135782_();
		return registryName;
	}
	public static String getEntityRegistryName(EntityType entityType) {
		if (entityType == null) {
			return "minecraft:empty";
		}
		ResourceLocation registryName = entityType.m_204041_().m_205785_().m_135782_();
		return registryName.toString();
	}
	/**
	 * Exact string comparison: a ResourceLocation has to be passed through toString first, and a
	 * null argument throws.
	 */
	public static boolean RegisterisEmpty(String registerName) {
		if (registerName.equals("minecraft:empty")) {
			return true;
		}
		return false;
	}
	// long numbers are ticks
	public static boolean TimeIsDay(boolean EnableCustomizeTick, long times, int TickTime) {
		int halfDayTicks;

		if (!EnableCustomizeTick) {
			halfDayTicks = 12500;
		} else {
			halfDayTicks = TickTime / 2;
		}

		return times >= 0 && times < halfDayTicks;
	}
	/**
	 * The night interval runs from halfDayTicks up to, but not including, the day length: [12500,
	 * 24000) by default, or [10000, 20000) for TickTime 20000.
	 */
	public static boolean TimeIsNight(boolean EnableCustomizeTick, long times, int TickTime){
		int  endtimes,halfDayTicks;

		if (!EnableCustomizeTick){
			halfDayTicks = 12500;
			endtimes = 24000;
		}else {
			endtimes = TickTime;
			halfDayTicks = TickTime / 2;
		}

		return times >= halfDayTicks && times < endtimes;
	}

	public static BlockPos ChunkPosToBlockPos(ChunkPos chunkPos){
		return ChunkPosToBlockPos(chunkPos,0);
	}
	public static BlockPos ChunkPosToBlockPos(ChunkPos chunkPos,int y){
		return new BlockPos(chunkPos.m_45604_(),y,chunkPos.m_45605_());
	}

	/**
	 * "tower" becomes solsanor:tower.
	 */
	public static ResourceLocation location(String key){
		return new ResourceLocation(MODID,key);
	}
	public static ResourceLocation locationTable(String name){
		// "tower" becomes solsanor:chests/tower.
		return new ResourceLocation(MODID,"chests/" + name);
	}

	/**
	 * Builds the y-0 position from ChunkPosToBlockPos, queries chunkGenerator.m_214096_ for that x
	 * and z with the given heightmap type, height accessor and random state, and passes the result
	 * to pos.m_175288_.
	 */
	public static BlockPos ChunkPosToBlockPosFromHeightMap(ChunkPos chunkPos, ChunkGenerator chunkGenerator, Heightmap.Types heightmapType, LevelHeightAccessor heightAccessor, RandomState randomState){
		BlockPos pos = ChunkPosToBlockPos(chunkPos);
		return pos.m_175288_(chunkGenerator.m_214096_(pos.m_123341_(),pos.m_123343_(),heightmapType, heightAccessor, randomState));
	}


}
