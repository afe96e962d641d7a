// Stand-in for the host's net.neoforged.neoforge.common.data.ExistingFileHelper (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.data;

/** Data generation's view of existing resources (the stand-in checks none). */
public class ExistingFileHelper {
    public ExistingFileHelper() {
    }
}
