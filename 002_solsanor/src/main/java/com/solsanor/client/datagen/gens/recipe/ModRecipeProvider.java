/*
 * Recipe data provider whose m_245200_ override passes the recipe consumer to addAnvilRecipe,
 * which has an empty body, so the consumer receives no recipes.
 */
package com.solsanor.client.datagen.gens.recipe;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;

import org.jetbrains.annotations.NotNull;

public class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }
    private void addAnvilRecipe(Consumer<FinishedRecipe> consumer){
    }

    @Override
    protected void m_245200_(@NotNull Consumer<FinishedRecipe> consumer) {
        addAnvilRecipe(consumer);
    }
}
