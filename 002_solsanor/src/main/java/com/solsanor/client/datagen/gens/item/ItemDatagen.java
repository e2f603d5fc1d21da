package com.solsanor.client.datagen.gens.item;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ItemDatagen extends ItemModelProvider {
    public ItemDatagen(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The "solsanor" mod id sets the namespace of every generated item model.
        super(output, "solsanor", existingFileHelper);
    }

    @Override
    protected void registerModels() {

    }
}
