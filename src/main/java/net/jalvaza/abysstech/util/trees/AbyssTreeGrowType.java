/*
 * Lists the three tree shapes that AbyssTreeGrower.growTree switches on.
 */
package net.jalvaza.abysstech.util.trees;

public enum AbyssTreeGrowType {
    SPIRAL, BARROW, WINDSWEPT
}
