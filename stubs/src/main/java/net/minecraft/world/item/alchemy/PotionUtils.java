// Stand-in for Minecraft's PotionUtils: a potion stack's effects (its Potion and CustomPotionEffects) and colour.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static List<MobEffectInstance> m_43547_(ItemStack stack) { return m_43566_(stack.m_41783_()); }

    public static List<MobEffectInstance> m_43566_(CompoundTag tag) {
        List<MobEffectInstance> out = new ArrayList<>();
        if (tag == null) return out;
        out.addAll(m_43577_(tag).m_43488_());
        ListTag custom = tag.m_128437_("CustomPotionEffects", 10);
        for (int i = 0; i < custom.size(); i++) {
            MobEffectInstance e = MobEffectInstance.m_19560_(custom.m_128728_(i));
            if (e != null) out.add(e);
        }
        return out;
    }

    public static Potion m_43577_(CompoundTag tag) { return tag == null ? Potions.f_43598_ : Potions.byName(tag.m_128461_("Potion")); }

    /** The stack's CustomPotionColor, else the effects' colours averaged by amplifier, else the water colour. */
    public static int m_43575_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_("CustomPotionColor", 99)) return tag.m_128451_("CustomPotionColor");
        // Minecraft returns a separate fixed colour when the tag names no potion, even with custom
        // effects; this stub averages them instead.
        return m_43564_(m_43547_(stack));
    }

    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 3694022;
        float r = 0, g = 0, b = 0; int n = 0;
        // Minecraft skips effects that are not visible; every effect counts here.
        for (MobEffectInstance e : effects) {
            int c = e.m_19544_().m_19484_(), w = e.m_19564_() + 1;
            r += w * ((c >> 16) & 255) / 255.0F; g += w * ((c >> 8) & 255) / 255.0F; b += w * (c & 255) / 255.0F; n += w;
        }
        return (int) (r / n * 255) << 16 | (int) (g / n * 255) << 8 | (int) (b / n * 255);
    }
}
