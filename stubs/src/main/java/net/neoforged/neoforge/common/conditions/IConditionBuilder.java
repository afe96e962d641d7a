// Stand-in for the host's net.neoforged.neoforge.common.conditions.IConditionBuilder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.conditions;

/** Helpers for recipe load conditions in data generation; the stand-in generates no data. */
public interface IConditionBuilder {
}
