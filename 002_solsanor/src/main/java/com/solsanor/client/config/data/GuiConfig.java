/*
 * Holds the HUD settings as public arrays of key/value entries that AutoConfig saves and loads,
 * grouped by type: doubles, GUI element layouts, ints, booleans and string lists. Each typed
 * getter scans its array for the first entry whose key equals the requested key in lower case.
 * When nothing matches, it returns a newly built fallback entry instead of null, so callers can
 * read fields without a null check. Most entries carry both a current value and a default value,
 * while GUI entries nest Pure, resource and tooltip objects for colors, textures and hover text.
 * getIndexValue reads string-list values without risking index errors.
 */
package com.solsanor.client.config.data;

import com.solsanor.mod.IMod;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

import net.minecraft.network.chat.TextColor;

/**
 * AutoConfig names the saved file after this config name, and the field initializers below are the
 * values used before any file exists. The public arrays themselves are serialized, so renaming a
 * field changes its saved key. hud_double starts empty, so getPairOfDouble returns its fallback
 * until a loaded file supplies entries. hud_gui keys are written as plain lowercase strings, while
 * the other arrays build their keys through IMod.SetKey.
 */
@Config(name = "solsanor\\endofdays-gui")
public class GuiConfig implements ConfigData {

    // 浮点数配置项
    @ConfigEntry.Category("acquisition1")
    @Comment("Don't modify non-custom keys, otherwise those config can't be load")
    public PairOfIntsDouble[] hud_double = {
    };
    // GUI 配置项
    public PairOfGui[] hud_gui = {
            new PairOfGui("food_hud", "食物 HUD", -230, 40, 128, 8, true, true, true, new PairOfGui.Pure(-112, -256, -211783536, 1), false, new PairOfGui.resource("food_background_hud.png", "food_hud.png", 128, 24, 0, 0), false, new PairOfGui.tooltip(130, -100, "<color:#ff0000>🧀 : </color><color:#EE7600> &food_hud_value</color>")),
            new PairOfGui("exp_hud", "经验条 HUD", -230, 50, 128, 8, true, true, true, new PairOfGui.Pure(-1015776, -1952703, -211783536, 1), false, new PairOfGui.resource("exp_background_hud.png", "exp_hud.png", 128, 24, 0, 0), false, new PairOfGui.tooltip(130, -100, "<color:#FFFF00>\ud83c\udd74\ud83c\udd87\ud83c\udd7f :</color><color:#ffffff> &exp_hud_value</color>")),
            new PairOfGui("armor_hud", "护甲值 HUD", -230, 60, 128, 8, true, true, true, new PairOfGui.Pure(1715602124, -1740365294, -211783536, 1), false, new PairOfGui.resource("armor_background_hud.png", "armor_hud.png", 128, 24, 0, 0), false, new PairOfGui.tooltip(130, -100, "<color:#BEBEBE>⛨ :</color><color:#ffffff> &armor_hud_value</color>")),
            new PairOfGui("health_hud", "生命值 HUD", -230, 70, 128, 8, true, true, true, new PairOfGui.Pure(-13631600, -13631744, -211783536, 1), false, new PairOfGui.resource("hp_background_hud.png", "hp_hud.png", 128, 24, 0, 0), false, new PairOfGui.tooltip(130, -100, "<color:#00CD66>➕ :</color><color:#ffffff> &health_hud_value</color>"))
    };
    // 整数配置项
    public PairOfIntsInt[] hud_int = {
            new PairOfIntsInt(IMod.SetKey("hud_x"), -30, 1),
            new PairOfIntsInt(IMod.SetKey("hud_y"), 2, 1),
            new PairOfIntsInt(IMod.SetKey("hud_iron_size"), 16, 1),
    };
    // 布尔配置项
    public PairOfIntsBoolean[] hud_boolean = {
            new PairOfIntsBoolean(IMod.SetKey("hud_enable"), true, true),
            new PairOfIntsBoolean(IMod.SetKey("title_hud_enable"), true, true),
            new PairOfIntsBoolean(IMod.SetKey("show_iron"), false, false),
            new PairOfIntsBoolean(IMod.SetKey("show_join_msg"), true, true),
    };

    // 字符串配置项
    public PairOfString[] hud_string = {
            new PairOfString(IMod.SetKey("hud_color"), "#FFFFFF", "#FFFFFF"),
            new PairOfString(IMod.SetKey("title_text"), "<color:#8B0000>DAY </color><color:#8B8682>&day</color>", "<color:#8B0000>DAY </color><color:#8B8682>&day</color>"),
            new PairOfString(IMod.SetKey("blood_start_title"), "<color:#8B0000>  BLOOD  </color>", "<color:#8B0000>  BLOOD  </color>"),
            new PairOfString(IMod.SetKey("blood_end_title"), "<color:#888888>  BLOOD DOWN  </color>", "<color:#888888>  BLOOD DOWN  </color>"),
            new PairOfString(IMod.SetKey("game_info"), List.of(
                    "<color:#ffffff>DAY: </color><color:#B0E2FF>&day  </color><color:#ffffff>FPS:</color><color:#90EE90>&fps</color>"
                    , "<color:#ffffff>MSPT:</color><color:#90EE90>&mspt  </color><color:#ffffff>TPS:</color><color:#90EE90>&tps  </color>"
                    , "<color:#ffffff>x:&x </color><color:#ffffff>y:&y </color><color:#ffffff>z:&z</color>"
                    , "<color:#ffffff>BlockLight:</color><color:#FFFF00>&brightness_player  </color><color:#ffffff> ZombieAmount:</color><color:#FF3030>&Zombie_count  </color><color:#ffffff> Biome:</color><color:#ffffff>&biome</color>"

            ).toArray(new String[0]), List.of(
                    "<color:#ffffff>DAY: </color><color:#B0E2FF>&day  </color><color:#ffffff>FPS:</color><color:#90EE90>&fps</color>"
                    , "<color:#ffffff>MSPT:</color><color:#90EE90>&mspt  </color><color:#ffffff>TPS:</color><color:#90EE90>&tps  </color>"
                    , "<color:#ffffff>x:&x </color><color:#ffffff>y:&y </color><color:#ffffff>z:&z</color>"
                    , "<color:#ffffff>BlockLight:</color><color:#FFFF00>&brightness_player  </color><color:#ffffff> ZombieAmount:</color><color:#FF3030>&Zombie_count  </color><color:#ffffff> Biome:</color><color:#ffffff>&biome</color>"
            ).toArray(new String[0])),
    };

    /**
     * This is a linear search in array order, so with duplicate keys the first entry wins. Only
     * the argument is lowercased, not the stored key, so an entry whose key has a capital letter
     * can never be found. A null argument throws from toLowerCase. With the shown defaults
     * hud_double is empty, so the result is the fallback with value 1.
     */
    public PairOfIntsDouble getPairOfDouble(String key) {
        return Arrays.stream(hud_double)
                .filter(pairOfIntsDouble -> pairOfIntsDouble.key.equals(key.toLowerCase()))
                .findFirst()
                .orElse(new PairOfIntsDouble()); // 找不到时返回默认配置项
    }

    /**
     * Same lookup over hud_int. A miss yields key "null" with value 1 and default 1, which callers
     * can tell apart from a real entry set to 1 only by checking the key.
     */
    public PairOfIntsInt getPairOfIntsInt(String key) {
        return Arrays.stream(hud_int)
                .filter(pairOfIntsInt -> pairOfIntsInt.key.equals(key.toLowerCase()))
                .findFirst()
                .orElse(new PairOfIntsInt()); // 找不到时返回默认配置项
    }

    /**
     * Same lookup over hud_boolean. A miss yields false for both value and default.
     */
    public PairOfIntsBoolean getPairOfBoolean(String key) {
        return Arrays.stream(hud_boolean)
                .filter(pairOfIntsBoolean -> pairOfIntsBoolean.key.equals(key.toLowerCase()))
                .findFirst()
                .orElse(new PairOfIntsBoolean()); // 找不到时返回默认配置项
    }

    /**
     * Same lookup over hud_string. A miss yields one-element arrays holding "", so
     * getIndexValue(value, 0) still returns a string.
     */
    public PairOfString getPairOfString(String key) {
        return Arrays.stream(hud_string)
                .filter(pairOfString -> pairOfString.key.equals(key.toLowerCase()))
                .findFirst()
                .orElse(new PairOfString()); // 找不到时返回默认配置项
    }


    /**
     * Same lookup over hud_gui. The fallback is a new PairOfGui() on every miss, with key
     * "huds_gui", so changes made to it are not stored in hud_gui and are lost.
     */
    public PairOfGui getPairOfGui(String key) {
        return Arrays.stream(hud_gui)
                .filter(pairOfGui -> pairOfGui.key.equals(key.toLowerCase()))
                .findFirst().orElse(new PairOfGui()); // 找不到时返回默认配置项
    }


    /**
     * Describes the position, size, display mode, colors, textures and hover text of one HUD
     * element. The fields are declared in a different order from the constructor parameters.
     */
    public static class PairOfGui {
        public String key;      // 键名
        public String title;      // 键名标题
        public int renderPoint_x;       // 显示坐标 X
        public int renderPoint_y;       // 显示坐标 Y
        public int width;       // 宽度
        public int height;       // 高度
        public Boolean hide;    // 是否隐藏

        public Boolean newGui; // 是否启用新GUI显示方式
        public Boolean pureColor; // 储存纯色
        public Pure pure; // 纯色参数
        public Boolean showValue; // 是否显示GUI值
        public Boolean resource; // 储存资源
        public resource resourceConfig; // 资源参数
        public tooltip tooltip; // 字符参数


        // 纯色参数
        public static class Pure {
            public int backgroundColor;
            public int foregroundColor;
            public int borderColor;
            public int borderWidth;

            // 构造函数
            public Pure(int backgroundColor, int foregroundColor, int borderColor, int borderWidth) {
                this.backgroundColor = backgroundColor;
                this.foregroundColor = foregroundColor;
                this.borderColor = borderColor;
                this.borderWidth = borderWidth;
            }

            public Pure() {
                // All three colors come from the same "#ffffff" lookup on TextColor, and the
                // border width is 1. Objects.requireNonNull makes construction throw
                // NullPointerException if that lookup returns null.
                this(Objects.requireNonNull(TextColor.m_131268_("#ffffff")).m_131265_(),
                        Objects.requireNonNull(TextColor.m_131268_("#ffffff")).m_131265_(),
                        Objects.requireNonNull(TextColor.m_131268_("#ffffff")).m_131265_(), 1);
            }
        }

        public static class resource {
            /**
             * In the hud_gui defaults this holds the background file name and resourcePathqj holds
             * the matching foreground name, for example "food_background_hud.png" and
             * "food_hud.png".
             */
            public String resourcePathbg;
            public String resourcePathqj;
            public int resourceWidth;
            public int resourceHeight;
            public int renderOffset_x;
            public int renderOffset_y;

            // 构造函数

            public resource(String resourcePathbg, String resourcePathqj, int resourceWidth, int resourceHeight, int renderOffset_x, int renderOffset_y) {
                this.resourcePathbg = resourcePathbg;
                this.resourcePathqj = resourcePathqj;
                this.resourceWidth = resourceWidth;
                this.resourceHeight = resourceHeight;
                this.renderOffset_x = renderOffset_x;
                this.renderOffset_y = renderOffset_y;
            }

            public resource() {
                // Fallback texture pair at 128 by 256 with no render offset.
                this("huds_bg.png", "huds_qj.png", 128, 256, 0, 0);
            }
        }

        public static class tooltip {
            public int offset_x;
            public int offset_y;
            /**
             * The text uses the same <color:...> tags and &name placeholders as the string
             * entries, such as "&food_hud_value". Nothing in this class replaces the placeholders.
             */
            public String Text;
            public int color;

            // 构造函数
            public tooltip(int offset_x, int offset_y, String Text, int color) {
                this.offset_x = offset_x;
                this.offset_y = offset_y;
                this.Text = Text;
                this.color = color;
            }

            public tooltip() {
                this(0, 0, "", 0);
            }

            /**
             * Every hud_gui default uses this three-argument form. It sets color to 0x000000, the
             * same value the no-argument form gives.
             */
            public tooltip(int offset_x, int offset_y, String Text) {
                this.offset_x = offset_x;
                this.offset_y = offset_y;
                this.Text = Text;
                this.color = 0x000000;
            }
        }

        // 构造函数
        public PairOfGui(String key, String title, int Point_x, int Point_y, int width, int height, Boolean hide, Boolean newGui, Boolean pureColor, Pure pure, Boolean resource, resource resourceConfig, Boolean showValue, tooltip tooltip) {
            // Arguments map to fields by meaning, not position: Point_x and Point_y go to
            // renderPoint_x and renderPoint_y, and the parameter order is hide, newGui, pureColor,
            // pure, resource, resourceConfig, showValue, tooltip. Tracing food_hud gives x -230, y
            // 40, size 128 by 8, hide true, newGui true, pureColor true, resource false, showValue
            // false, and tooltip offset 130, -100. Swapping two Boolean arguments still compiles,
            // so check this order when adding entries.
            this.key = key;
            this.title = title;
            this.hide = hide;
            this.newGui = newGui;
            this.pureColor = pureColor;
            this.pure = pure;
            this.resource = resource;
            this.resourceConfig = resourceConfig;
            this.showValue = showValue;
            this.renderPoint_x = Point_x;
            this.renderPoint_y = Point_y;
            this.width = width;
            this.height = height;
            this.tooltip = tooltip;
        }

        // 构造函数
        public PairOfGui() {
            // Fallback element at 0,0, sized 128 by 24, with hide false, newGui false, pureColor
            // true with default Pure colors, and resource and showValue off.
            this("huds_gui", "HUDs", 0, 0, 128, 24, false, false, true, new Pure(), false, new PairOfGui.resource(), false, new tooltip());
        }
    }


    // 内部静态类
    public static class PairOfIntsDouble {
        public double value;         // 值
        public double DefaultValue;  // 默认值

        public String key;     // 键名


        // 构造函数
        public PairOfIntsDouble(String key, double value, double DefaultValue) {
            this.value = value;
            this.DefaultValue = DefaultValue;
            this.key = key;
        }

        // 构造函数
        public PairOfIntsDouble() {
            // The key is the four-letter string "null", not a null reference, so the getters'
            // key.equals call never throws on a fallback entry.
            this("null", 1, 1);
        }
    }

    public static class PairOfIntsInt {
        public int value;         // 值
        public int DefaultValue;  // 默认值

        public String key;     // 键名


        // 构造函数
        public PairOfIntsInt(String key, int value, int DefaultValue) {
            this.value = value;
            this.DefaultValue = DefaultValue;
            this.key = key;
        }

        // 构造函数
        public PairOfIntsInt() {
            this("null", 1, 1);
        }
    }

    public static class PairOfIntsBoolean {
        public Boolean value;        // 值
        public Boolean DefaultValue; // 默认值
        public String key;           // 键名


        // 构造函数
        public PairOfIntsBoolean(String key, Boolean value, Boolean DefaultValue) {
            this.value = value;
            this.DefaultValue = DefaultValue;
            this.key = key;
        }

        // 构造函数
        public PairOfIntsBoolean() {
            this("null", false, false);
        }
    }


    public static class PairOfString {
        /**
         * Values are arrays so one key can hold several lines; game_info holds four.
         */
        public String[] value;        // 值
        public String[] DefaultValue; // 默认值
        public String key;           // 键名


        // 构造函数
        public PairOfString(String key, String[] value, String[] DefaultValue) {
            this.value = value;
            this.DefaultValue = DefaultValue;
            this.key = key;
        }

        public PairOfString(String key, String value, String DefaultValue) {
            // Each single string is wrapped in a one-element array. List.of throws
            // NullPointerException if either string is null.
            this.value = List.of(value).toArray(new String[0]);
            this.DefaultValue = List.of(DefaultValue).toArray(new String[0]);
            this.key = key;
        }


        // 构造函数
        public PairOfString() {
            this("null", new String[]{""}, new String[]{""});
        }
    }


    /**
     * Returns "" for a null array, a negative or too-large index, or a null element, so callers
     * can index without checks. For example, game_info holds four lines, so index 3 returns the
     * last line and index 4 returns "".
     */
    public String getIndexValue(String[] array, int index) {
        // 检查数组是否为空或索引是否越界
        if (array == null || index < 0 || index >= array.length) {
            return "";
        }
        // 检查元素是否为 null
        return array[index] != null ? array[index] : "";
    }


}
