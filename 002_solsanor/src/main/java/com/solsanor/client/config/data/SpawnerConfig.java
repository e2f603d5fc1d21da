/*
 * Holds the spawner settings that AutoConfig saves and loads. Three arrays hold keyed double, int
 * and boolean settings, each with a current value and a default, and a fourth array holds spawn
 * stages that each give a level filter, a day range, placement limits and weighted creature
 * choices. Callers read these through the getters. Each getter lowercases the requested key and
 * compares it with equals against each entry's stored key. When nothing matches, it returns a
 * freshly built default object. On a match the returned object is the one held in the array, so
 * edits through it change this config's state.
 */
package com.solsanor.client.config.data;

import com.solsanor.client.config.Lenum.SpawnerInfoEnum;
import com.solsanor.client.config.Lenum.SpawnerModeEnum;
import com.solsanor.mod.IMod;

import java.util.Arrays;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;

/**
 * AutoConfig uses this name for the saved file; the doubled backslash in the literal is one
 * backslash in the actual name.
 */
@Config(name = "solsanor\\endofdays-spawner")
public class SpawnerConfig implements ConfigData {
    /**
     * The category annotation applies only to this field. getPairOfDoubles finds entries by these
     * keys, so renaming a built-in key makes its lookup miss and return the fallback, whose value
     * is 1.0.
     */
    @ConfigEntry.Category("acquisition1")
    @Comment("Don't modify non-custom keys, otherwise those config can't be load")
    public PairOfIntsDouble[] spawner_double = new PairOfIntsDouble[]{
            new PairOfIntsDouble(IMod.SetKey("use_fishing_probability"), 0.1, 0.1),
            new PairOfIntsDouble(IMod.SetKey("blood_probability"), 0.05, 0.05),
            new PairOfIntsDouble(IMod.SetKey("spawner"), 0, 0),
            new PairOfIntsDouble(IMod.SetKey("explode_spawn"), 0.01, 0.01),
            new PairOfIntsDouble(IMod.SetKey("fishing_spawn"), 0.02, 0.02),
            new PairOfIntsDouble(IMod.SetKey("entity_shield_place"), 0.05, 0.05),
            new PairOfIntsDouble(IMod.SetKey("tnt_place"), 0.01, 0.01),
            new PairOfIntsDouble(IMod.SetKey("throw_place"), 0.02, 0.02),//落地点
            new PairOfIntsDouble(IMod.SetKey("entity_bow_place"), 0.03, 0.03),//击中点
            new PairOfIntsDouble(IMod.SetKey("entity_bow_speed"), 1, 1),
            new PairOfIntsDouble(IMod.SetKey("throw_place_speed"), 1, 1),
            new PairOfIntsDouble(IMod.SetKey("tnt_entity_speed"), 1, 1),
            new PairOfIntsDouble(IMod.SetKey("entity_shield_pro"), 1, 1),
    };

    /**
     * Integer settings read through getPairOfIntsInt; value and DefaultValue start equal
     * (spawner_exist_time is 300 for both), and a key that is not found yields 1.
     */
    public PairOfIntsInt[] spawner_int = new PairOfIntsInt[]{
            new PairOfIntsInt(IMod.SetKey("spawner_exist_time"), 300, 300),
            new PairOfIntsInt(IMod.SetKey("fishing_time"), 30, 30),
            new PairOfIntsInt(IMod.SetKey("spawner_spawner"), 16, 16),
            new PairOfIntsInt(IMod.SetKey("entity_bow_tick"), 30, 30),
            new PairOfIntsInt(IMod.SetKey("entity_bow_radius"), 16, 16),
            new PairOfIntsInt(IMod.SetKey("throw_place_tick"), 15, 15),
            new PairOfIntsInt(IMod.SetKey("throw_place_radius"), 15, 15),
            new PairOfIntsInt(IMod.SetKey("tnt_entity_tick"), 5, 5),
            new PairOfIntsInt(IMod.SetKey("tnt_entity_radius"), 20, 20),
            new PairOfIntsInt(IMod.SetKey("entity_shield_max_time"), 3, 3),

    };


    /**
     * Empty by default, so unless the loaded file adds entries, every getPairOfBoolean call
     * returns the fallback, with value false and key "null".
     */
    public PairOfIntsBoolean[] spawner_boolean = new PairOfIntsBoolean[]{
    };

    // 配置对象定义
    public static class SpawnerListInfo {
        //关键
        public String key;

        //获取范围
        public LevelInfo levelInfo;
        //起始天数
        public int day;
        //消退天数
        public int nightday;
        //刷怪类型
        public Info[] SpawnerInfo;

        /**
         * One weighted spawn choice within a stage, holding target id strings, a count and a
         * probability; the no-arg form gives weight 0.5, a single minecraft:zombie target, count 5
         * and probability 1.0.
         */
        public static class Info {
            public float weight;                // 原始权重
            public String[] target;             // 刷怪目标
            public int SpawnerCount;            // 数量
            public double probability;          // 使用频率（概率）

            public Info() {
                this(0.5f, List.of("minecraft:zombie").toArray(new String[0]), 5, 1.0);
            }

            /**
             * The target array is stored by reference, so the caller's array and this Info share
             * the same elements.
             */
            public Info(float weight, String[] target, int SpawnerCount, double probability) {
                this.weight = weight;
                this.target = target;
                this.SpawnerCount = SpawnerCount;
                this.probability = probability;
            }
        }

        /**
         * mode is an enum value: every numbered stage below uses ALL_PLAYER_POS and stage_blood
         * uses BLOOD_ALL_POS. SpawnerTimeMin and SpawnerTimeMax are filled from the last two
         * constructor arguments, min first.
         */
        public SpawnerInfoEnum mode;
        public int SpawnerTimeMax;
        public int SpawnerTimeMin;
        public float MaxWeight;
        public int MaxEntity;
        public int groupDistance;

        //刷怪高度
        public boolean isInAir;//可在天空生成
        public boolean isInWater;
        public boolean isInLava;
        /**
         * Kept as a flag separate from isInWater and isInLava; stage_blood sets water and liquid
         * true but lava false.
         */
        public boolean isInLiquid;

        public int MinHeiGht;
        public int MaxHeiGht;

        //刷怪距离
        public int Maxdist;
        public int MinDist;

        public int verticalmin;
        public int verticalmax;

        /**
         * True in every stage shipped in spawner_list and in the no-arg default.
         */
        public boolean isValidSpawn;
        //仅限在坚固的的上方刷新，避免刷到洞里

        public boolean isSturdy;

        //无任何视野等限制
        public boolean isNoRestrictions;

        /**
         * Rises from 0 in stage_1 by one per stage to 7 in stage_8, then stays 7 for stages 9, 10
         * and blood.
         */
        public int MaxLight;

        /**
         * The parameters follow a different order from the field declarations, and the entries
         * below are positional, so each value must sit in its own slot. The four location flags
         * come first, then isNoRestrictions, the heights, Maxdist before MinDist, and the vertical
         * bounds. After those come isValidSpawn, isSturdy, the Info array, mode and MaxLight, and
         * finally SpawnerTimeMin then SpawnerTimeMax.
         */
        public SpawnerListInfo(
                String key, LevelInfo info, int day, int night, float MaxWeight, int MaxEntity, int groupDistance,
                boolean isInAir, boolean isInWater, boolean isInLava, boolean isInLiquid, boolean isNoRestrictions,
                int MinHeiGht, int MaxHeiGht, int Maxdist, int MinDist, int verticalmin, int verticalmax, boolean isValidSpawn, boolean isSturdy,
                Info[] spawnerInfo, SpawnerInfoEnum mode, int MaxLight, int SpawnerTimeMin, int SpawnerTimeMax
        ) {
            this.key = key;
            this.levelInfo = info;
            this.day = day;
            // The parameter named night fills nightday, the last day of the stage's range; for
            // stage_1 that is 10.
            this.nightday = night;
            // The Info array is kept by reference, not copied.
            this.SpawnerInfo = spawnerInfo;
            this.mode = mode;
            this.MaxWeight = MaxWeight;
            this.MaxEntity = MaxEntity;
            this.isInAir = isInAir;
            this.isInWater = isInWater;
            this.isInLava = isInLava;
            this.isInLiquid = isInLiquid;
            this.MinHeiGht = MinHeiGht;
            this.MaxHeiGht = MaxHeiGht;
            this.Maxdist = Maxdist;
            this.MinDist = MinDist;
            this.verticalmin = verticalmin;
            this.verticalmax = verticalmax;
            this.isValidSpawn = isValidSpawn;
            this.isSturdy = isSturdy;
            this.groupDistance = groupDistance;
            this.isNoRestrictions = isNoRestrictions;
            this.MaxLight = MaxLight;
            this.SpawnerTimeMax = SpawnerTimeMax;
            this.SpawnerTimeMin = SpawnerTimeMin;
        }

        /**
         * Builds the default stage: key default_1, a default LevelInfo, days 1 to 100, MaxWeight
         * 1, MaxEntity 150 and groupDistance 10. All four location flags and isNoRestrictions are
         * false, heights run 1 to 255, Maxdist is 120, MinDist 24 and both vertical bounds -1.
         * Valid spawn is on and sturdy is off, with one default Info, ALL_PLAYER_POS, MaxLight 7
         * and spawn time 60 to 120. getPairOfSpawnerInfo returns a new one of these on a miss.
         */
        public SpawnerListInfo() {
            this(
                    "default_1",//关键
                    new LevelInfo(),//世界 区域信息
                    1,//从第几天开始
                    100,//什么时候失效
                    1,//权重
                    150,//最大生物数量
                    10,//集群距离
                    false,//空中
                    false,//海洋
                    false,//岩浆
                    false,//任意液体中

                    false,
                    1,//最小高度。
                    255,//最大高度。

                    120,//怪物绝对值随机最大距离

                    24,//怪物绝对值随机最小距离
                    -1,//怪物添加y轴随机怪物
                    -1,//怪物添加y轴随机怪物

                    true,
                    false,//坚固

                    List.of(new Info()).toArray(new Info[0]),//需要刷新的生物
                    SpawnerInfoEnum.ALL_PLAYER_POS,
                    7,
                    60,
                    120
            );
        }

        /**
         * Level and biome filter strings; every shipped stage uses minecraft:overworld with
         * minecraft:all.
         */
        public static class LevelInfo {
            public String level, biome;

            public LevelInfo() {
                // Builds each default string by joining two parts read from a built-in registry
                // key with a colon, the same colon form the stage entries write by hand.
                this(
                        BuiltinDimensionTypes.f_223538_.m_135782_().m_135827_() + ":" + BuiltinDimensionTypes.f_223538_.m_135782_().m_135815_(),
                        Biomes.f_48202_.m_135782_().m_135827_() + ":" + Biomes.f_48202_.m_135782_().m_135815_()
                );
            }

            /**
             * The first argument, named overworld, is stored as level.
             */
            public LevelInfo(String overworld, String biome) {
                this.level = overworld;
                this.biome = biome;
            }
        }
    }

    /**
     * The ten numbered stages cover consecutive day ranges 0–10, 11–20, up to 91–100, while
     * MaxEntity grows from 50 to 240 and groupDistance shrinks from 30 to 10. Traced against the
     * constructor, stage_blood (days 1–100) reads: air false, water true, lava false, liquid true,
     * isNoRestrictions true. It also has heights 1–255, Maxdist 128, MinDist 24, sturdy true, 50
     * zombies per choice, BLOOD_ALL_POS, MaxLight 7 and spawn time 20 to 40.
     */
    public SpawnerListInfo[] spawner_list = new SpawnerListInfo[]{
            new SpawnerListInfo("stage_1",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    0, 10, 1.0f, 50, 30, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 4, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 0, 60, 120
            ),
            new SpawnerListInfo("stage_2",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    11, 20, 1.0f, 60, 30, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 4, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 1, 60, 120
            ),
            new SpawnerListInfo("stage_3",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    21, 30, 1.0f, 75, 25, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 4, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 2, 60, 120
            ),
            new SpawnerListInfo("stage_4",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    31, 40, 1.0f, 100, 20, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 5, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 3, 60, 120
            ),
            new SpawnerListInfo("stage_5",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    41, 50, 1.0f, 120, 15, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 5, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 4, 60, 120
            ),
            new SpawnerListInfo("stage_6",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    51, 60, 1.0f, 140, 10, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 6, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 5, 60, 120
            ),
            new SpawnerListInfo("stage_7",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    61, 70, 1.0f, 160, 10, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 6, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 6, 60, 120
            ),
            new SpawnerListInfo("stage_8",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    71, 80, 1.0f, 180, 10, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 7, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 7, 60, 120
            ),
            new SpawnerListInfo("stage_9",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    81, 90, 1.0f, 200, 10, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 7, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 7, 60, 120
            ),
            new SpawnerListInfo("stage_10",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    91, 100, 1.0f, 240, 10, false, false, false, false, false, 1, 255, 120, 24, -1, -1, true, false,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 8, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.ALL_PLAYER_POS, 7, 60, 120
            ),
            new SpawnerListInfo("stage_blood",
                    new SpawnerListInfo.LevelInfo("minecraft:overworld", "minecraft:all"),
                    1, 100, 1.0f, 350, 10, false, true, false, true, true, 1, 255, 128, 24, -1, -1, true, true,
                    List.of(new SpawnerListInfo.Info(1.0F, new String[]{"minecraft:zombie"}, 50, 1.0)).toArray(new SpawnerListInfo.Info[0]),
                    SpawnerInfoEnum.BLOOD_ALL_POS, 7, 20, 40
            )
    };
    /**
     * Keyed double setting with a current and default value; the no-arg form sets the literal
     * string key "null" and 1.0 for both, and is also what getPairOfDoubles returns on a miss.
     */
    public static class PairOfIntsDouble {
        public double value;
        public double DefaultValue;
        public String key;

        public PairOfIntsDouble() {
            this("null", 1, 1);
        }

        public PairOfIntsDouble(String key, double value, double DefaultValue) {
            this.value = value;
            this.DefaultValue = DefaultValue;
            this.key = key;
        }
    }

    /**
     * Integer counterpart of PairOfIntsDouble; its no-arg form, key "null" with 1 and 1, is the
     * getPairOfIntsInt fallback.
     */
    public static class PairOfIntsInt {
        public int value;
        public int DefaultValue;
        public String key;

        public PairOfIntsInt() {
            this("null", 1, 1);
        }

        public PairOfIntsInt(String key, int value, int DefaultValue) {
            this.value = value;
            this.DefaultValue = DefaultValue;
            this.key = key;
        }
    }

    /**
     * Boolean variant that also carries a title; its values are boxed Boolean, so unlike the
     * numeric pairs they can hold null.
     */
    public static class PairOfIntsBoolean {
        public Boolean value, DefaultValue;
        public String key, title;

        public PairOfIntsBoolean() {
            this("null", "null", false, false);
        }

        public PairOfIntsBoolean(String key, String title, Boolean value, Boolean DefaultValue) {
            this.value = value;
            this.DefaultValue = DefaultValue;
            this.key = key;
            this.title = title;
        }
    }

    /**
     * Holds a spawn mode, upper and lower wave limits, a float probability and two light-related
     * flags.
     */
    public static class SpawnerGameMode {
        public SpawnerModeEnum SpawnerMode;

        public int MaxWaves;//刷怪上限

        public int MinWaves;//刷怪下限
        public float Probability;
        public boolean isNoLight;//不需要光照
        public boolean isSkyNoLight;

        /**
         * Pairs one target id string with a count.
         */
        public static class SpawnerInfoSet {
            public String target;
            public int targetCount;
        }
    }


    /**
     * Lowercases the argument inside the filter and compares it with equals in array order. A
     * duplicate key resolves to its first entry, and a stored key containing uppercase letters is
     * never found. With a non-empty array, a null argument throws NullPointerException. A miss
     * returns a new PairOfIntsDouble with value 1.0.
     */
    public PairOfIntsDouble getPairOfDoubles(String key) {
        return Arrays.stream(spawner_double).filter(pairOfIntsDouble -> pairOfIntsDouble.key.equals(key.toLowerCase())).findFirst().orElse(new PairOfIntsDouble());
    }

    /**
     * Same lookup over spawner_int. Since a miss also gives value 1, a caller can tell a missing
     * key from a configured 1 only by seeing the key "null".
     */
    public PairOfIntsInt getPairOfIntsInt(String key) {
        return Arrays.stream(spawner_int).filter(pairOfIntsInt -> pairOfIntsInt.key.equals(key.toLowerCase())).findFirst().orElse(new PairOfIntsInt());
    }

    /**
     * Same lookup over spawner_boolean. With the default empty array the filter never runs, so
     * even a null argument returns the fallback with value false.
     */
    public PairOfIntsBoolean getPairOfBoolean(String key) {
        return Arrays.stream(spawner_boolean).filter(pairOfIntsBoolean -> pairOfIntsBoolean.key.equals(key.toLowerCase())).findFirst().orElse(new PairOfIntsBoolean());
    }

    /**
     * Matches stage keys the same way; a miss returns a new default stage from the no-arg
     * constructor, key default_1, never null.
     */
    public SpawnerListInfo getPairOfSpawnerInfo(String key) {
        return Arrays.stream(spawner_list).filter(spawnerInfo -> spawnerInfo.key.equals(key.toLowerCase())).findFirst().orElse(new SpawnerListInfo());
    }

    /**
     * Stream.toList gives an unmodifiable list in array order. It cannot be resized, but its
     * elements are the same SpawnerListInfo objects held here, so edits to them change this
     * config.
     */
    public List<SpawnerListInfo> getPairOfSpawners() {
        return Arrays.stream(spawner_list).toList();
    }
}
