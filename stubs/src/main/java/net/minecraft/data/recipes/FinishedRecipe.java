// Stand-in for Minecraft's FinishedRecipe: a generated recipe, as its JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    void m_7917_(JsonObject json);
    ResourceLocation m_6445_();
    default JsonObject m_125966_() { JsonObject json = new JsonObject(); m_7917_(json); return json; }
}
