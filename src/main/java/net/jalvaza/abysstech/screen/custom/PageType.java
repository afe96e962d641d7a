/*
 * Declares the three constants FIRST, MID and LAST, with no fields or methods.
 */
package net.jalvaza.abysstech.screen.custom;

public enum PageType {
    FIRST, MID, LAST
}
