package com.solsanor.client.config.Lenum;

public enum  MobEffectEnum {
    TYPE_NIGHT(12500),//夜晚起作用 持续满整场月圆夜
    TYPE_NONE_NIGHT(12500,24000),//不在夜晚才起作用 持续满整场月圆夜
    TYPE_NONE_DAY(0, 12500),//不在白天才起作用 持续满整场月圆夜
    TYPE_BLOCK_NONE_NIGHT(12500,24000),//不在夜晚才起作用 持续短超过半场月圆夜
    TYPE_BLOCK_NONE_DAY(0, 12500),//不在白天才起作用 持续短超过半场月圆夜
    TYPE_DAY(0),//白天起作用
    TYPE_NONE(-1),//一直起作用 满整场月圆夜
    TYPE_BLOCK(-2),//一直起作用 短超过半场月圆夜
    BIOME(-3);//群系 溶洞

    public int startTick;

    public int endTick;

    /**
     * Constants given one value leave endTick at 0. TYPE_NONE_NIGHT, for example, sets startTick 12500
     * and endTick 24000.
     */
    MobEffectEnum(int start) {
        startTick=start;
    }

    MobEffectEnum(int start,int end) {
        startTick=start;
        endTick=end;
    }
}
