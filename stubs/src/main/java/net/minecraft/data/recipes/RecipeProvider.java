// Stand-in for Minecraft's RecipeProvider: collects the recipes a generator builds and writes them as data/<ns>/recipes/<path>.json.
package net.minecraft.data.recipes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class RecipeProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    /** Runs the generator and writes each recipe; returns them by id. */
    public Map<ResourceLocation, FinishedRecipe> run() throws IOException {
        Map<ResourceLocation, FinishedRecipe> recipes = new LinkedHashMap<>();
        m_245200_(r -> { if (recipes.put(r.m_6445_(), r) != null) throw new IllegalStateException("Duplicate recipe " + r.m_6445_()); });
        for (FinishedRecipe r : recipes.values()) {
            Path file = output.m_245114_().resolve("data").resolve(r.m_6445_().m_135827_()).resolve("recipes").resolve(r.m_6445_().m_135815_() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, r.m_125966_().toString());
        }
        return recipes;
    }
}
