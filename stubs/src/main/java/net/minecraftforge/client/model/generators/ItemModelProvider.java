// Stand-in for Forge's ItemModelProvider (data generation): a mod's item models, made when run.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /**
     * Writes no files, unlike Forge's run, which saves each built model as JSON.
     */
    public void run() {
        registerModels();
    }
}
