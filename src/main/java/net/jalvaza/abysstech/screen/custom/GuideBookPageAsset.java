/*
 * Holds the content of one guide book page spread: a chapter number, a text stem resolved into
 * left and right strings, two optional items, two optional art paths and an int lock value, all
 * fixed at construction.
 */
package net.jalvaza.abysstech.screen.custom;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

public class GuideBookPageAsset {
    private final String pageText;
    private final Item recOne;
    private final Item recTwo;
    private final int chapter;
    private final String leftPageArt;
    private final String rightPageArt;
    private final int locked;

    public GuideBookPageAsset(int chapter, @Nullable String pageText, @Nullable Item recOne, @Nullable Item recTwo, @Nullable String leftPageArt, @Nullable String rightPageArt,  int locked){
        this.pageText = pageText;
        this.recOne = recOne;
        this.recTwo = recTwo;
        this.chapter = chapter;
        this.leftPageArt = leftPageArt;
        this.rightPageArt = rightPageArt;
        this.locked = locked;
    }

    public int getChapter(){
        return chapter;
    }

    private static final String LANG_KEY = "guide_book.abysstech.book_";
    /**
     * With pageText "intro" and right true, the key is guide_book.abysstech.book_intro_r. A null
     * pageText gives a single space, and a key with no translation comes back as the key text
     * itself.
     */
    public String getPageText(boolean right){
        //Builds a translation key from the page text and the page side
        return pageText != null ? Component.translatable(LANG_KEY + pageText + (right ? "_r" : "_l")).getString() : " ";
    }

    /**
     * May return null, as may getRecTwo and both art path getters, because the constructor accepts
     * null for each of them.
     */
    public Item getRecOne(){
        return this.recOne;
    }

    public Item getRecTwo(){
        return this.recTwo;
    }

    public String getLeftArtPath(){ return this.leftPageArt;}

    public String getRightArtPath(){ return this.rightPageArt;}

    public int getLocked(){ return this.locked;}
}
