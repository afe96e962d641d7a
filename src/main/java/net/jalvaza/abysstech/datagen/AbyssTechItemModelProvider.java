/*
 * Data generator for item models in the abysstech namespace; registerModels adds none, so this
 * provider writes no item model files.
 */
package net.jalvaza.abysstech.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class AbyssTechItemModelProvider extends ItemModelProvider {
    public AbyssTechItemModelProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "abysstech", exFileHelper);
    }

    @Override
    protected void registerModels() {

    }
}
