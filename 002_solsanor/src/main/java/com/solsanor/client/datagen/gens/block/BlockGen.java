package com.solsanor.client.datagen.gens.block;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BlockGen extends BlockStateProvider {
    public BlockGen(PackOutput output, ExistingFileHelper exFileHelper) {
        // The "solsanor" mod id sets the namespace of every generated blockstate and model.
        super(output, "solsanor", exFileHelper);
    }

    /**
     * Registers nothing, so this provider writes no blockstate or model files.
     */
    @Override
    protected void registerStatesAndModels() {

    }
}
