/*
 * Builds the spawner section of a Cloth Config screen from a SpawnerConfig and writes edits back
 * into it. ListSpawnerCategory pairs each spawner with its key and shows the pairs as a nested
 * list of multi-field cells. For each cell it calls SpawnerCreate, which nests a second list of
 * that spawner's entity entries. Field save consumers write straight into the SpawnerListInfo and
 * Info objects the cells hold. The two list save consumers, save and save1, then rebuild the
 * spawner_list and SpawnerInfo arrays from the current cell order, and both lists are saved once
 * while they are being built.
 */
package com.solsanor.client.config.cateory.list;

import com.solsanor.client.config.Lenum.SpawnerInfoEnum;
import com.solsanor.client.config.cateory.pairl.PairI;
import com.solsanor.client.config.data.SpawnerConfig;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.MultiElementListEntry;
import me.shedaniel.clothconfig2.gui.entries.NestedListListEntry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;

/**
 * Holds only static helpers and keeps no state between calls. All state lives in the passed
 * SpawnerConfig and in the objects the entry closures capture.
 */
public class SpawnerListCategory {
    /**
     * Adds one nested list entry to category. spawnerConfig is read to seed the cells and is
     * captured by the list save consumer, so the same object receives every later save. Expects
     * spawner_list, and each spawner's levelInfo, SpawnerInfo and entity targets, to be non-null,
     * since all of them are dereferenced while the cells are built.
     */
    public static void ListSpawnerCategory(ConfigCategory category, ConfigEntryBuilder builder, SpawnerConfig spawnerConfig){
        // Pairs whose left value is the spawner's key at load time and whose right value is the
        // spawner itself. This list is the starting content of the nested list.
        ArrayList<PairI<String, SpawnerConfig.SpawnerListInfo>> spawners = Lists.newArrayList();
        // Keeps array order, so cell 0 shows spawner_list[0]. An empty array gives a list with no
        // cells, and the initial save then leaves spawner_list empty.
        Arrays.stream(spawnerConfig.spawner_list).forEach((spawner) -> spawners.add(new PairI<>(spawner.key,spawner)));
        // A reset restores a single spawner made by the no-argument constructor with key default_1.
        // This differs from the explicit defaults used for an inserted cell. Delete buttons are
        // enabled and new cells are inserted at the front.
        NestedListListEntry<PairI<String, SpawnerConfig.SpawnerListInfo>, AbstractConfigListEntry<PairI<String, SpawnerConfig.SpawnerListInfo>>> datas = new NestedListListEntry<>(Component.m_237115_("config.solsanor.list.spawner"), spawners, false, Optional::empty, list -> save((ArrayList<PairI<String, SpawnerConfig.SpawnerListInfo>>) list,spawnerConfig), () -> Lists.newArrayList(new PairI<>("default_1", new SpawnerConfig.SpawnerListInfo())), builder.getResetButtonKey(), true, true, (elem, nestedListListEntry) -> {
            // A null element is a freshly inserted cell, so it is built from default spawner values
            if (elem == null) {
                // Inserted cells always get the key default_1, and nothing here makes keys unique.
                // Inserting two cells therefore yields two spawners with that key until the user
                // edits one of them. The dimension text is two strings read from a built-in
                // dimension type joined with a colon. The spawner starts with one entity entry
                // targeting minecraft:zombie. Each field's setDefaultValue below is what that
                // field's own reset restores, separately from these constructor values.
                PairI<String, SpawnerConfig.SpawnerListInfo> newDefaultElemValue = new PairI<>("default_1", new SpawnerConfig.SpawnerListInfo("default_1",new SpawnerConfig.SpawnerListInfo.LevelInfo(BuiltinDimensionTypes.f_223538_.m_135782_().m_135827_() + ":" + BuiltinDimensionTypes.f_223538_.m_135782_().m_135815_(),"minecraft:all"),0,20,1.0f,50,10,false,false,false,false,false,1,255,120,24,-1,-1, true, false,List.of(new SpawnerConfig.SpawnerListInfo.Info(1.0f,List.of("minecraft:zombie").toArray(new String[0]),4,1.0)).toArray(new SpawnerConfig.SpawnerListInfo.Info[0]), SpawnerInfoEnum.ALL_PLAYER_POS,7,60,120));
                // The key field starts from the pair's left value, while its save consumer writes
                // the key of the right-side object. For an inserted cell both are default_1.
                MultiElementListEntry save = new MultiElementListEntry(Component.m_237113_(newDefaultElemValue.getRight().key), newDefaultElemValue,Lists.newArrayList(builder.startStrField(Component.m_237115_("config.solsanor.key"), newDefaultElemValue.getLeft()).setSaveConsumer(newValue -> newDefaultElemValue.getRight().key = newValue).setDefaultValue("").build(),
                        builder.startSubCategory(Component.m_237115_("config.solsanor.spawner.world_config"),List.of(
                                builder.startStrField(Component.m_237115_("config.solsanor.spawner.dimension"), newDefaultElemValue.getRight().levelInfo.level).setSaveConsumer(newValue -> newDefaultElemValue.getRight().levelInfo.level = newValue).setDefaultValue("").build(),
                                builder.startStrField(Component.m_237115_("config.solsanor.spawner.biome"), newDefaultElemValue.getRight().levelInfo.biome).setTooltip(Component.m_237115_("config.solsanor.spawner.biome.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().levelInfo.biome = newValue).setDefaultValue("").build()
                        )).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.enable_day"),newDefaultElemValue.getRight().day).setSaveConsumer(newValue -> newDefaultElemValue.getRight().day = newValue).setDefaultValue(0).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.disable_day"),newDefaultElemValue.getRight().nightday).setSaveConsumer(newValue -> newDefaultElemValue.getRight().nightday = newValue).setDefaultValue(0).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.cooldown_max"), newDefaultElemValue.getRight().SpawnerTimeMax).setTooltip(Component.m_237115_("config.solsanor.spawner.cooldown_max.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().SpawnerTimeMax = newValue).setDefaultValue(0).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.cooldown_min"), newDefaultElemValue.getRight().SpawnerTimeMin).setTooltip(Component.m_237115_("config.solsanor.spawner.cooldown_min.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().SpawnerTimeMin = newValue).setDefaultValue(0).build(),
                        builder.startSubCategory(Component.m_237115_("config.solsanor.spawner.spawn_config"),List.of(SpawnerCreate(builder, newDefaultElemValue))).build(),
                        builder.startEnumSelector(Component.m_237115_("config.solsanor.spawner.mode"), SpawnerInfoEnum.class,newDefaultElemValue.getRight().mode).setTooltip(Component.m_237115_("config.solsanor.spawner.mode.desc")).setEnumNameProvider(value -> ((SpawnerInfoEnum) value).getDisplayName()).setSaveConsumer(newValue -> newDefaultElemValue.getRight().mode = newValue).setDefaultValue(SpawnerInfoEnum.ALL_PLAYER_POS).build(),
                        builder.startFloatField(Component.m_237115_("config.solsanor.spawner.weight"), newDefaultElemValue.getRight().MaxWeight).setSaveConsumer(newValue -> newDefaultElemValue.getRight().MaxWeight = newValue).setDefaultValue(1.0f).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_amount"),newDefaultElemValue.getRight().MaxEntity).setSaveConsumer(newValue -> newDefaultElemValue.getRight().MaxEntity = newValue).setDefaultValue(50).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.group_distance"),newDefaultElemValue.getRight().groupDistance).setTooltip(Component.m_237115_("config.solsanor.spawner.group_distance.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().groupDistance = newValue).setDefaultValue(10).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.air"),newDefaultElemValue.getRight().isInAir).setSaveConsumer(newValue -> newDefaultElemValue.getRight().isInAir = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.water"),newDefaultElemValue.getRight().isInWater).setSaveConsumer(newValue -> newDefaultElemValue.getRight().isInWater = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.lava"),newDefaultElemValue.getRight().isInLava).setSaveConsumer(newValue -> newDefaultElemValue.getRight().isInLava = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.liquid"),newDefaultElemValue.getRight().isInLiquid).setSaveConsumer(newValue -> newDefaultElemValue.getRight().isInLiquid = newValue).setDefaultValue(false).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.min_height"),newDefaultElemValue.getRight().MinHeiGht).setSaveConsumer(newValue -> newDefaultElemValue.getRight().MinHeiGht = newValue).setDefaultValue(1).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_height"),newDefaultElemValue.getRight().MaxHeiGht).setSaveConsumer(newValue -> newDefaultElemValue.getRight().MaxHeiGht = newValue).setDefaultValue(255).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_horizontal"),newDefaultElemValue.getRight().Maxdist).setSaveConsumer(newValue -> newDefaultElemValue.getRight().Maxdist = newValue).setDefaultValue(120).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.min_horizontal"),newDefaultElemValue.getRight().MinDist).setSaveConsumer(newValue -> newDefaultElemValue.getRight().MinDist = newValue).setDefaultValue(24).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.min_vertical"),newDefaultElemValue.getRight().verticalmin).setTooltip(Component.m_237115_("config.solsanor.spawner.vertical.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().verticalmin = newValue).setDefaultValue(-1).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_vertical"),newDefaultElemValue.getRight().verticalmax).setTooltip(Component.m_237115_("config.solsanor.spawner.vertical.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().verticalmax = newValue).setDefaultValue(-1).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.valid"),newDefaultElemValue.getRight().isValidSpawn).setSaveConsumer(newValue -> newDefaultElemValue.getRight().isValidSpawn = newValue).setDefaultValue(true).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.sturdy"),newDefaultElemValue.getRight().isSturdy).setTooltip(Component.m_237115_("config.solsanor.spawner.sturdy.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().isSturdy = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.restrictions"),newDefaultElemValue.getRight().isNoRestrictions).setTooltip(Component.m_237115_("config.solsanor.spawner.restrictions.desc")).setSaveConsumer(newValue -> newDefaultElemValue.getRight().isNoRestrictions = newValue).setDefaultValue(false).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_light"),newDefaultElemValue.getRight().MaxLight).setSaveConsumer(newValue -> newDefaultElemValue.getRight().MaxLight = newValue).setDefaultValue(7).build()
                ), true);
                // Pushes every field's shown value into newDefaultElemValue through the save
                // consumers. The new SpawnerListInfo is therefore filled from the fields even if
                // the user changes nothing.
                save.save();
                // The returned cell holds newDefaultElemValue, and its right side is what save
                // later collects into spawner_list.
                return save;
            } else {
                // Existing cells carry a SpawnerListInfo on the right side.
                MultiElementListEntry save = new MultiElementListEntry(Component.m_237113_(elem.getRight().key), elem, Lists.newArrayList(builder.startStrField(Component.m_237115_("config.solsanor.key"), elem.getLeft()).setSaveConsumer(newValue -> elem.getRight().key = newValue).setDefaultValue("").build(),
                        builder.startSubCategory(Component.m_237115_("config.solsanor.spawner.world_config"),List.of(
                                builder.startStrField(Component.m_237115_("config.solsanor.spawner.dimension"), elem.getRight().levelInfo.level).setSaveConsumer(newValue -> elem.getRight().levelInfo.level = newValue).setDefaultValue("").build(),
                                builder.startStrField(Component.m_237115_("config.solsanor.spawner.biome"), elem.getRight().levelInfo.biome).setTooltip(Component.m_237115_("config.solsanor.spawner.biome.desc")).setSaveConsumer(newValue -> elem.getRight().levelInfo.biome = newValue).setDefaultValue("").build()
                        )).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.enable_day"),elem.getRight().day).setSaveConsumer(newValue -> elem.getRight().day = newValue).setDefaultValue(0).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.disable_day"),elem.getRight().nightday).setSaveConsumer(newValue -> elem.getRight().nightday = newValue).setDefaultValue(0).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.cooldown_max"), elem.getRight().SpawnerTimeMax).setTooltip(Component.m_237115_("config.solsanor.spawner.cooldown_max.desc")).setSaveConsumer(newValue -> elem.getRight().SpawnerTimeMax = newValue).setDefaultValue(0).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.cooldown_min"), elem.getRight().SpawnerTimeMin).setTooltip(Component.m_237115_("config.solsanor.spawner.cooldown_min.desc")).setSaveConsumer(newValue -> elem.getRight().SpawnerTimeMin = newValue).setDefaultValue(0).build(),
                        builder.startSubCategory(Component.m_237115_("config.solsanor.spawner.spawn_config"),List.of(SpawnerCreate(builder, elem))).build(),
                        builder.startEnumSelector(Component.m_237115_("config.solsanor.spawner.mode"), SpawnerInfoEnum.class,elem.getRight().mode).setTooltip(Component.m_237115_("config.solsanor.spawner.mode.desc")).setEnumNameProvider(value -> ((SpawnerInfoEnum) value).getDisplayName()).setSaveConsumer(newValue -> elem.getRight().mode = newValue).setDefaultValue(SpawnerInfoEnum.ALL_PLAYER_POS).build(),
                        builder.startFloatField(Component.m_237115_("config.solsanor.spawner.weight"), elem.getRight().MaxWeight).setSaveConsumer(newValue -> elem.getRight().MaxWeight = newValue).setDefaultValue(1.0f).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_amount"),elem.getRight().MaxEntity).setSaveConsumer(newValue -> elem.getRight().MaxEntity = newValue).setDefaultValue(50).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.group_distance"),elem.getRight().groupDistance).setTooltip(Component.m_237115_("config.solsanor.spawner.group_distance.desc")).setSaveConsumer(newValue -> elem.getRight().groupDistance = newValue).setDefaultValue(10).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.air"),elem.getRight().isInAir).setSaveConsumer(newValue -> elem.getRight().isInAir = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.water"),elem.getRight().isInWater).setSaveConsumer(newValue -> elem.getRight().isInWater = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.lava"),elem.getRight().isInLava).setSaveConsumer(newValue -> elem.getRight().isInLava = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.liquid"),elem.getRight().isInLiquid).setSaveConsumer(newValue -> elem.getRight().isInLiquid = newValue).setDefaultValue(false).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.min_height"),elem.getRight().MinHeiGht).setSaveConsumer(newValue -> elem.getRight().MinHeiGht = newValue).setDefaultValue(1).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_height"),elem.getRight().MaxHeiGht).setSaveConsumer(newValue -> elem.getRight().MaxHeiGht = newValue).setDefaultValue(255).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_horizontal"),elem.getRight().Maxdist).setSaveConsumer(newValue -> elem.getRight().Maxdist = newValue).setDefaultValue(120).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.min_horizontal"),elem.getRight().MinDist).setSaveConsumer(newValue -> elem.getRight().MinDist = newValue).setDefaultValue(24).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.min_vertical"),elem.getRight().verticalmin).setTooltip(Component.m_237115_("config.solsanor.spawner.vertical.desc")).setSaveConsumer(newValue -> elem.getRight().verticalmin = newValue).setDefaultValue(-1).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_vertical"),elem.getRight().verticalmax).setTooltip(Component.m_237115_("config.solsanor.spawner.vertical.desc")).setSaveConsumer(newValue -> elem.getRight().verticalmax = newValue).setDefaultValue(-1).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.valid"),elem.getRight().isValidSpawn).setSaveConsumer(newValue -> elem.getRight().isValidSpawn = newValue).setDefaultValue(true).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.sturdy"),elem.getRight().isSturdy).setTooltip(Component.m_237115_("config.solsanor.spawner.sturdy.desc")).setSaveConsumer(newValue -> elem.getRight().isSturdy = newValue).setDefaultValue(false).build(),
                        builder.startBooleanToggle(Component.m_237115_("config.solsanor.spawner.restrictions"),elem.getRight().isNoRestrictions).setTooltip(Component.m_237115_("config.solsanor.spawner.restrictions.desc")).setSaveConsumer(newValue -> elem.getRight().isNoRestrictions = newValue).setDefaultValue(false).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.max_light"),elem.getRight().MaxLight).setSaveConsumer(newValue -> elem.getRight().MaxLight = newValue).setDefaultValue(7).build()
                ), true);
                // For an existing spawner, the key field starts from the pair's left value, which
                // was taken from the same spawner's key. This save therefore rewrites the same
                // key, for example "cave" stays "cave". Every other field writes back the value it
                // was just read from.
                save.save();
                // Returns the cell wrapping elem, so edits made in this cell land in the object
                // that save puts into spawner_list.
                return save;
            }
        });
        // Runs the list save consumer once at build time. spawner_list is therefore rebuilt from
        // spawners even if the screen is never edited.
        datas.save();
        // Added after the initial save, so the category receives a list whose config array already
        // matches its cells.
        category.addEntry(datas);
    }
    /**
     * Outer list save consumer. The caller's cast expects the entry to pass its current cell
     * values as an ArrayList. The left values are dropped here, because each spawner's key lives
     * on its right side and is updated by the key field.
     */
    private static void save(ArrayList<PairI<String, SpawnerConfig.SpawnerListInfo>> rows,SpawnerConfig spawnerConfig) {
        // The whole array is replaced in list order, so deleting or reordering cells in the screen
        // deletes or reorders spawners. An empty list leaves an empty array.
        spawnerConfig.spawner_list=rows.stream().map(pair -> pair.getRight()).toArray(SpawnerConfig.SpawnerListInfo[]::new);
    }
    /**
     * Inner list save consumer. spawner is the right side of the pair SpawnerCreate was called
     * with, captured when that inner list was made, so each inner list writes only into its own
     * spawner.
     */
    private static void save1(ArrayList<PairI<String, SpawnerConfig.SpawnerListInfo.Info>> rows,SpawnerConfig.SpawnerListInfo spawner) {
        // Replaces the spawner's entity array in list order. An empty list gives an empty array.
        spawner.SpawnerInfo=rows.stream().map(pair -> pair.getRight()).toArray(SpawnerConfig.SpawnerListInfo.Info[]::new);
    }
    /**
     * Builds the nested entity list for one spawner pair and serves both new and existing outer
     * cells, despite the parameter name. It returns the entry after its first save, so the
     * spawner's SpawnerInfo has already been rebuilt from the cells. The caller places the result
     * in the spawner cell's spawn_config sub-category.
     */
    private static AbstractConfigListEntry SpawnerCreate(ConfigEntryBuilder builder, PairI<String, SpawnerConfig.SpawnerListInfo> newDefaultElemValue) {
        // Pairs for the inner list. Their left values are labels only, since no field reads them
        // and save1 keeps just the right sides.
        ArrayList<PairI<String, SpawnerConfig.SpawnerListInfo.Info>> entities = Lists.newArrayList();
        // SpawnerInfo must be non-null, because its length is read before any cell is built. An
        // empty array gives an inner list with no cells.
        for(int i=0;i<newDefaultElemValue.getRight().SpawnerInfo.length;i++){
            // Left values are numbered by array position. For example, a spawner with two entity
            // entries gets default_0 and default_1.
            entities.add(new PairI<>("default_"+i,newDefaultElemValue.getRight().SpawnerInfo[i]));
        }
        // A reset restores one entry built with the same constructor arguments used for an
        // inserted entity cell. Delete buttons are enabled and new cells are inserted at the
        // front. The save consumer targets the spawner captured from newDefaultElemValue, not
        // whatever spawner is being edited elsewhere.
        NestedListListEntry<PairI<String, SpawnerConfig.SpawnerListInfo.Info>, AbstractConfigListEntry<PairI<String, SpawnerConfig.SpawnerListInfo.Info>>> datas = new NestedListListEntry<>(Component.m_237115_("config.solsanor.spawner.entity_config"), entities, false, Optional::empty, list -> save1((ArrayList<PairI<String, SpawnerConfig.SpawnerListInfo.Info>>) list,newDefaultElemValue.getRight()), () -> Lists.newArrayList(new PairI<String, SpawnerConfig.SpawnerListInfo.Info>("", new SpawnerConfig.SpawnerListInfo.Info(1.0f,List.of("minecraft:zombie").toArray(new String[0]),4,1.0))), builder.getResetButtonKey(), true, true, (elem, nestedListListEntry) -> {
            // A null element is a freshly inserted cell, so it is built from default entity values
            if (elem == null) {
                // A fresh Info with the same arguments as the reset entry. Its empty left value is
                // never read.
                PairI<String, SpawnerConfig.SpawnerListInfo.Info> newDefaultInfoValue = new PairI<>("",new SpawnerConfig.SpawnerListInfo.Info(1.0f,List.of("minecraft:zombie").toArray(new String[0]),4,1.0));
                // The cell title is built from the parent spawner's key rather than from the
                // entity, so every entity cell of one spawner carries the same title. The target
                // array is copied into an immutable List via List.of, which throws on a null array
                // or a null element. The save consumer turns the edited list back into a new
                // String array.
                MultiElementListEntry save = new MultiElementListEntry(Component.m_237113_(newDefaultElemValue.getRight().key), newDefaultInfoValue,Lists.newArrayList(
                        builder.startDoubleField(Component.m_237115_("config.solsanor.spawner.probability"), newDefaultInfoValue.getRight().probability).setSaveConsumer(newValue -> newDefaultInfoValue.getRight().probability = newValue).setDefaultValue(1.0).build(),
                        builder.startFloatField(Component.m_237115_("config.solsanor.spawner.weight"), newDefaultInfoValue.getRight().weight).setSaveConsumer(newValue -> newDefaultInfoValue.getRight().weight = newValue).setDefaultValue(1.0f).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.count"), newDefaultInfoValue.getRight().SpawnerCount).setSaveConsumer(newValue -> newDefaultInfoValue.getRight().SpawnerCount = newValue).setDefaultValue(4).build(),
                        builder.startStrList(Component.m_237115_("config.solsanor.spawner.entity"), List.of(List.of(newDefaultInfoValue.getRight().target).toArray(new String[0]))).setSaveConsumer(newValue -> newDefaultInfoValue.getRight().target = newValue.toArray(new String[0])).setDefaultValue(List.of("minecraft:zombie")).build()
                ), true);
                // Writes the four shown values into newDefaultInfoValue through their save
                // consumers, so the new Info is complete before save1 collects it.
                save.save();
                // Returns the cell holding newDefaultInfoValue. Its right side is what save1 puts
                // into SpawnerInfo.
                return save;
            } else {
                // Existing entries bind their fields to the Info on elem's right side. The title
                // again comes from the parent spawner's key, not from this entry.
                MultiElementListEntry save = new MultiElementListEntry(Component.m_237113_(newDefaultElemValue.getRight().key), elem,Lists.newArrayList(
                        builder.startDoubleField(Component.m_237115_("config.solsanor.spawner.probability"), elem.getRight().probability).setSaveConsumer(newValue -> elem.getRight().probability = newValue).setDefaultValue(1.0).build(),
                        builder.startFloatField(Component.m_237115_("config.solsanor.spawner.weight"), elem.getRight().weight).setSaveConsumer(newValue -> elem.getRight().weight = newValue).setDefaultValue(1.0f).build(),
                        builder.startIntField(Component.m_237115_("config.solsanor.spawner.count"), elem.getRight().SpawnerCount).setSaveConsumer(newValue -> elem.getRight().SpawnerCount = newValue).setDefaultValue(4).build(),
                        builder.startStrList(Component.m_237115_("config.solsanor.spawner.entity"), List.of(List.of(elem.getRight().target).toArray(new String[0]))).setSaveConsumer(newValue ->elem.getRight().target = newValue.toArray(new String[0])).setDefaultValue(List.of("minecraft:zombie")).build()
                ), true);
                // Writes back the values the fields were just read from, so the Info keeps its
                // contents until the user edits it. Its target array is replaced by a new array
                // holding the same strings.
                save.save();
                // Returns the cell wrapping elem, so save1 collects the same Info the fields edit.
                return save;
            }
        });
        // Runs save1 once at build time, so SpawnerInfo is rebuilt from entities before any edit.
        datas.save();
        // The returned entry has already been saved once. It is saved again through its cell
        // whenever the outer screen saves.
        return datas;
    }
}
