/*
 * Client screen for the guide book that shows one entry of GuideBookPages.getAllPages() at a time,
 * picked by pageNum, with page art, wrapped text, navigation buttons, a search box and an optional
 * crafting-recipe panel beside the book. Every page change goes through setPage, turnPageLeft or
 * turnPageRight, and each calls updateWidgets to swap the attached buttons and clear the cached
 * text and recipe fields. render and renderLabels then rebuild and draw from those fields each
 * frame. The chapter value of a page picks its button layout: -1 gets the six chapter jumps plus
 * forward buttons, -2 only the backward ones, and any other value both directions. In October or
 * December, floating item baubles move with the cursor unless the toggle button turns them off.
 */
package net.jalvaza.abysstech.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import org.lwjgl.glfw.GLFW;

public class GuideBookScreen extends AbstractContainerScreen<GuideBookMenu> {
    /**
     * Drawn by renderBg at the full imageWidth by imageHeight size.
     */
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("abysstech",
            "textures/gui/guide_book/guide_book_screen.png");
    // The page currently shown
    private int pageNum = 0;

    /**
     * Declared before chapters and pageNumMax because both of their initializers read this list
     * during field initialization.
     */
    private final List<GuideBookPageAsset> pages = GuideBookPages.getAllPages();
    /**
     * chapters[c] holds the index of the first page whose chapter is c + 1, as worked out by
     * getChapters.
     */
    private final int[] chapters = getChapters();
    /**
     * Highest valid page index; it is the target of the jump-to-last button and the upper bound
     * for numeric search.
     */
    private final int pageNumMax = pages.size() - 1;
    private final int pageNumMin = 0;

    // Left and right text that is rendered
    private List<Component> currentLeftText = null;
    private List<Component> currentRightText = null;

    /**
     * These buttons are rebuilt in every init call, and updateWidgets decides which of them are
     * attached for the current page.
     */
    private ImageButton rightArrow;
    private ImageButton leftArrow;
    private ImageButton jumpLast;
    private ImageButton jumpFirst;
    private ImageButton jumpChapterOne;
    private ImageButton jumpChapterTwo;
    private ImageButton jumpChapterThree;
    private ImageButton jumpChapterFour;
    private ImageButton jumpChapterFive;
    private ImageButton jumpChapterSix;
    private EditBox searchBox;
    private ImageButton craftTip;
    /**
     * Whether the recipe panel is drawn; updateWidgets sets it back to false on every page change.
     */
    private boolean tipActive = false;
    private ImageButton toggleBaubleButton;
    /**
     * Starts true and is flipped by the bauble button; specialEventRender returns at once while it
     * is false.
     */
    private boolean baubleToggle = true;

    // Recipe display items
    private Item recOne = null;
    private Item recTwo = null;
    /**
     * Ingredient arrays from getRecipeArray: nine row-major slots for shaped recipes, one entry
     * per ingredient otherwise; null entries are empty cells.
     */
    private Item[] recOneIng = null;
    private Item[] recTwoIng = null;

    // Special decoration for jolly month
    private final boolean isJolly = LocalDate.now().getMonth().equals(Month.DECEMBER);
    // Special decoration for spooky month
    private final boolean isSpooky = LocalDate.now().getMonth().equals(Month.OCTOBER);
    /**
     * Only used when a jolly bauble is spawned, to pick its item and its third float argument.
     */
    Random random = new Random();

    public GuideBookScreen(GuideBookMenu menu, Inventory playerInventory, Component title){
        super(menu, playerInventory, title);
    }
    // Play sound when closed
    @Override
    public void onClose() {
        super.onClose();
        // The book sound plays after the screen has already been closed through super.onClose.
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PUT, 1f));
    }
    // Render text
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Label coordinates are relative to the book's top-left corner, so imageWidth - 22 places
        // the page number near the right edge.
        guiGraphics.drawString(font, "" + pageNum, imageWidth - 22, 10, 4210752, false);
        // On the first frame after a page change this call only builds the text caches; the lines
        // are drawn from the next frame on.
        drawPageText(guiGraphics, pageNum);
        super.renderLabels(guiGraphics, mouseX, mouseY);
    }
    // Initialize gui
    @Override
    protected void init() {
        // init runs when the screen opens and again whenever it is resized, so every button is
        // recreated here from the current width and height.
        super.init();
        // Remove player inventory text
        this.inventoryLabelY = 10000;
        this.titleLabelY = 10000;
        // Create main page turning buttons
        int guiLeft = (width - imageWidth) / 2;
        int guiTop = (height - imageHeight) / 2;
        // The last argument is the turnPage type: 2 turns right and 1 turns left.
        rightArrow = createImageButton(guiLeft + imageWidth - 38, guiTop + imageHeight - 15, 20, 10, "abysstech:textures/gui/guide_book/right_arrow.png", "abysstech:textures/gui/guide_book/right_arrow_hover.png", 2);
        leftArrow = createImageButton(guiLeft + 18, guiTop + imageHeight - 15, 20, 10, "abysstech:textures/gui/guide_book/left_arrow.png", "abysstech:textures/gui/guide_book/left_arrow_hover.png", 1);
        // The target page is captured when the button is built; for jumpLast it is pageNumMax.
        jumpLast = createImageButtonSetPage(guiLeft + imageWidth - 15, guiTop + imageHeight - 15, 10, 10, "abysstech:textures/gui/guide_book/jump_last.png", "abysstech:textures/gui/guide_book/jump_last_hover.png", pageNumMax);
        jumpFirst = createImageButtonSetPage(guiLeft + 5, guiTop + imageHeight - 15, 10, 10, "abysstech:textures/gui/guide_book/jump_first.png", "abysstech:textures/gui/guide_book/jump_first_hover.png", 0);
        // Chapters
        jumpChapterOne = createImageButtonSetPage(guiLeft + 5, guiTop + 17, 10, 10, "abysstech:textures/gui/guide_book/jump_chapter.png", "abysstech:textures/gui/guide_book/jump_chapter_hover.png", chapters[0]);
        jumpChapterTwo = createImageButtonSetPage(guiLeft + 5, guiTop + 32, 10, 10, "abysstech:textures/gui/guide_book/jump_chapter.png", "abysstech:textures/gui/guide_book/jump_chapter_hover.png", chapters[1]);
        jumpChapterThree = createImageButtonSetPage(guiLeft + 5, guiTop + 47, 10, 10, "abysstech:textures/gui/guide_book/jump_chapter.png", "abysstech:textures/gui/guide_book/jump_chapter_hover.png", chapters[2]);
        jumpChapterFour = createImageButtonSetPage(guiLeft + 5, guiTop + 62, 10, 10, "abysstech:textures/gui/guide_book/jump_chapter.png", "abysstech:textures/gui/guide_book/jump_chapter_hover.png", chapters[3]);
        jumpChapterFive = createImageButtonSetPage(guiLeft + 5, guiTop + 77, 10, 10, "abysstech:textures/gui/guide_book/jump_chapter.png", "abysstech:textures/gui/guide_book/jump_chapter_hover.png", chapters[4]);
        jumpChapterSix = createImageButtonSetPage(guiLeft + 5, guiTop + 92, 10, 10, "abysstech:textures/gui/guide_book/jump_chapter.png", "abysstech:textures/gui/guide_book/jump_chapter_hover.png", chapters[5]);
        // Search box
        this.searchBox = new EditBox(this.font, guiLeft + 52, guiTop + this.imageHeight + 8, 76, 12, Component.literal("Page")) {
            @Override
            public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                // searchLookup gets the key first; when it returns false the key goes on to normal
                // EditBox handling.
                if(searchLookup(keyCode, scanCode, modifiers)) return true;
                return super.keyPressed(keyCode, scanCode, modifiers);
            }
        };
        this.searchBox.setMaxLength(12);
        this.searchBox.setEditable(true);
        this.addRenderableWidget(this.searchBox);
        craftTip = createImageButtonCraftHelp(guiLeft - 20, guiTop +9, 20, 10, "abysstech:textures/gui/guide_book/craft_tip.png", "abysstech:textures/gui/guide_book/craft_tip_hover.png");
        toggleBaubleButton = createImageButtonBauble(guiLeft + 40, guiTop + imageHeight - 15, 10, 10, "abysstech:textures/gui/guide_book/jump_chapter.png", "abysstech:textures/gui/guide_book/jump_chapter_hover.png");
        // Attaches the buttons for the current pageNum, so a resize keeps the page but closes the
        // recipe panel and clears the caches.
        updateWidgets();
    }
    // Keeps the inventory key from closing the book while typing in the search box
    @Override
    public boolean keyPressed(int key, int scanCode, int modifiers) {
        // Checks the raw GLFW E key code rather than a key binding, and returns before the
        // container screen can handle the key.
        if (key == GLFW.GLFW_KEY_E && searchBox.isFocused()) return true;
        return super.keyPressed(key, scanCode, modifiers);
    }
    // Render background texture
    @Override
    protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Shader, colour and texture are set before the blit so the background is drawn untinted.
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f,1.0f);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        pGuiGraphics.blit(GUI_TEXTURE, x, y, 0, 0, imageWidth, imageHeight);
    }
    // Render calls
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // super.render draws renderBg, the widgets and renderLabels. The extra layers come after
        // it, in the order art, tooltip, recipe items, recipe backdrop, hover names and baubles.
        this.renderBackground(guiGraphics, mouseX, mouseY, delta);
        super.render(guiGraphics, mouseX, mouseY, delta);
        renderPageArt(guiGraphics);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
        renderCraftTips(guiGraphics);
        // The backdrop is drawn after the recipe items, but its z of 100 or 150 is below the
        // items' 700, so the depth values keep the items on top.
        renderCraftTipBd(guiGraphics);
        renderCraftTipText(guiGraphics, mouseX, mouseY);
        specialEventRender(guiGraphics, mouseX, mouseY);
    }
    // Render different sized png onto gui
    private void renderImageFromTexture(GuiGraphics guiGraphics, String texturePath, int left, int top, int xOff, int yOff, int width, int height, int aWidth, int aHeight, int z){
        // The push and pop keep the z translation from leaking into later drawing.
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(0f, 0f, z);
        // Callers pass the texture size equal to the drawn size, so the whole PNG maps 1:1 onto
        // the given area.
        guiGraphics.blit(ResourceLocation.parse(texturePath), left, top, xOff, yOff, width, height, aWidth, aHeight);
        guiGraphics.pose().popPose();
    }
    // Get page lock
    private int getPageLock(GuideBookPageAsset pageAsset){
        // drawPageText reads this value: 1 and 2 tie the page to a visited-abyss flag from the
        // menu, and any other value leaves it unlocked.
        return pageAsset.getLocked();
    }
    // Gets the starting point of each chapter
    private int[] getChapters(){
        // Zero is the default, so any chapter that no page claims points at page 0.
        int[] chapters = new int[]{0, 0, 0, 0, 0, 0};
        for (int c = 0; c < chapters.length; c++){
            // The first match wins. For page chapters [-1, 1, 1, 2], chapters[0] becomes 1,
            // chapters[1] becomes 3, and the rest stay 0.
            for(int p = 0; p < pages.size(); p++){
                if(pages.get(p).getChapter() == c + 1){
                    chapters[c] = p;
                    break;
                }
            }
        }
        return chapters;
    }
    // Returns pageAssets of current page
    private GuideBookPageAsset getPageAssets(){
        // Returns the page at pageNum when it is in range. Otherwise it falls back to the first
        // page, and List.getFirst throws if the list is empty.
        for(int i = 0; i < pages.size(); i++){
            if(pageNum == i){
                return pages.get(i);
            }
        }
        return pages.getFirst();
    }
    // Scans through all pages looking for string
    private boolean searchLookup(int keyCode, int scanCode, int modifiers){
        // Only acts while the box has focus and Enter is pressed; every other key returns false
        // and is handled normally.
        if(searchBox.isFocused()){
            if(keyCode == GLFW.GLFW_KEY_ENTER){
                // An empty box returns false, so Enter just passes through to the EditBox.
                if(searchBox.getValue().isEmpty()) return false;
                String input = searchBox.getValue();
                try{
                    // Numeric input is tried first. "12" opens page 12 when pageNumMax is at least
                    // 12, while "-1" parses but is rejected and never reaches the text search.
                    int page = Integer.parseInt(input);
                    if(page < 0 || page > pageNumMax) return false;
                    setPage(page);
                    return true;
                } catch (NumberFormatException e){
                    // Non-numeric input does a case-sensitive substring search over each page's
                    // left text followed by its right text; the lowest matching index wins.
                    for(int i = 0; i < pages.size(); i++){
                        String text = pages.get(i).getPageText(false);
                        text += pages.get(i).getPageText(true);
                        if(text.contains(input)){
                            setPage(i);
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }
    // Renders art on pages
    private void renderPageArt(GuiGraphics guiGraphics){
        // Texture paths are built as this prefix, plus the asset's art name, plus ".png".
        String keyPath = "abysstech:textures/gui/guide_book/";
        String fileType = ".png";
        GuideBookPageAsset pageAsset = getPageAssets();

        // For holiday background changes on first page.
        int guiLeft = (width - imageWidth) / 2;
        int guiTop = (height - imageHeight) / 2;
        // The December swap applies only to page 0, and only when that page has a right art path,
        // because the null check below still guards the draw.
        String rightArtPath = isJolly && pageNum == 0 ? keyPath + "key_jolly_right.png" : keyPath + pageAsset.getRightArtPath() + fileType;
        if(pageAsset.getLeftArtPath() != null)
            renderImageFromTexture(guiGraphics, keyPath + pageAsset.getLeftArtPath() + fileType, guiLeft + 3, guiTop + 3, 0, 0, 85, 160, 85, 160, 100);
        if(pageAsset.getRightArtPath() != null)
            renderImageFromTexture(guiGraphics, rightArtPath, guiLeft + 88, guiTop + 3, 0, 0, 85, 160, 85, 160, 100);
    }
    // Render the crafting grid and the items
    private void renderCraftTips(GuiGraphics guiGraphics){
        if(tipActive){
            int guiLeft = (width - imageWidth) / 2;
            int guiTop = (height - imageHeight) / 2;

            if(recOne != null && recOneIng != null){
                // The grid starts at guiLeft - 92 and the result at guiLeft - 31, both left of the
                // book; the second recipe uses the same layout 70 pixels lower.
                renderSingleGrid(guiGraphics, recOneIng, guiLeft - 92, guiTop + 25);
                renderSingleItem(guiGraphics, recOne, guiLeft - 31, guiTop + 45, 1f);
            }
            if(recTwo != null && recTwoIng != null){
                renderSingleGrid(guiGraphics, recTwoIng, guiLeft - 92, guiTop + 95);
                renderSingleItem(guiGraphics, recTwo, guiLeft - 31, guiTop + 115, 1f);
            }
        }
    }
    // Renders a single grid and items in it
    private void renderSingleGrid(GuiGraphics guiGraphics, Item[] recipe, int guiLeft, int guiTop){
        // Cells advance left to right in rows of three 20-pixel squares, so index i sits at ((i %
        // 3) * 20, (i / 3) * 20). Index 5 lands at (40, 20), and null cells still take their
        // place.
        int xTranslation = 0;
        int yTranslation = 0;
        for (int i = 0; i < recipe.length; i++) {
            if(recipe[i] != null){
                renderSingleItem(guiGraphics, recipe[i], guiLeft + xTranslation, guiTop + yTranslation, 1);
            }
            xTranslation += 20;
            if(xTranslation >= 60){
                xTranslation = 0;
                yTranslation += 20;
            }
        }
    }
    // Renders a single item at the given scale
    private void renderSingleItem(GuiGraphics guiGraphics, Item item, int left, int top, float scale){
        PoseStack poseStack = guiGraphics.pose();
        poseStack.pushPose();
        // Coordinates are divided by the scale after scaling so the item keeps its screen
        // position. With scale 2 and left 100, it draws at 50 in scaled space, which is 100 on
        // screen.
        poseStack.scale(scale, scale, 1f);
        // z 700 lifts items above the page art at 100 and the grid texture at 150.
        poseStack.translate(0.0f, 0.0f, 700.0f);
        guiGraphics.renderFakeItem(item.getDefaultInstance(), Math.round(left / scale),Math.round(top / scale), 0);
        poseStack.popPose();
    }
    // Renders the background of on crafting tips
    private void renderCraftTipBd(GuiGraphics guiGraphics){
        if(tipActive){
            int guiLeft = (width - imageWidth) / 2;
            int guiTop = (height - imageHeight) / 2;
            // Background for crafting pannel
            renderImageFromTexture(guiGraphics, "abysstech:textures/gui/guide_book/craft_tip_backdrop.png", guiLeft - 105, guiTop + 19, 0, 0, 105, 140, 105, 140, 100);
            if(recOne != null) renderImageFromTexture(guiGraphics, "abysstech:textures/gui/guide_book/craft_tip_grid.png", guiLeft - 105, guiTop + 19, 0, 0, 105, 70, 105, 70, 150);
            if(recTwo != null) renderImageFromTexture(guiGraphics, "abysstech:textures/gui/guide_book/craft_tip_grid.png", guiLeft - 105, guiTop + 89, 0, 0, 105, 70, 105, 70, 150);
        }
    }
    // Renders the item name text on hover over an item in the crafting tips
    private void renderCraftTipText(GuiGraphics guiGraphics, int mouseX, int mouseY){
        if(tipActive){
            int guiLeft = (width - imageWidth) / 2;
            int guiTop = (height - imageHeight) / 2;
            if(recOne != null && recOneIng != null){
                // Uses the same origins as renderCraftTips so the hover boxes line up with the
                // drawn items.
                renderGridItemText(guiGraphics, recOneIng, recOne, guiLeft - 92, guiTop + 25, mouseX, mouseY);
            }
            if(recTwo != null && recTwoIng != null){
                renderGridItemText(guiGraphics, recTwoIng, recTwo, guiLeft - 92, guiTop + 95, mouseX, mouseY);
            }
        }
    }
    // Checks if the mouse is currently hovering over a crafting ingredients and renders the item text if it is
    private void renderGridItemText(GuiGraphics guiGraphics, Item[] recipe, Item recipeResult, int left, int top, int mouseX, int mouseY){
        int xTranslation = 0;
        int yTranslation = 0;
        for (int i = 0; i < recipe.length; i++) {
            if(recipe[i] != null){
                // Strict comparisons leave the boundary pixels between cells out of every box. The
                // name is drawn 20 pixels left of and 15 below the cursor.
                if(mouseX > left + xTranslation && mouseX < left + xTranslation + 20 && mouseY > top + yTranslation && mouseY < top + yTranslation + 20){
                    renderSingleItemText(guiGraphics, recipe[i].getDefaultInstance().getHoverName(), mouseX - 20, mouseY + 15);
                }
            }
            xTranslation += 20;
            if(xTranslation >= 60){
                xTranslation = 0;
                yTranslation += 20;
            }
        }
        // The result box covers left + 60 to left + 80 and top + 20 to top + 40. For the first
        // recipe that is guiLeft - 32 to -12 and guiTop + 45 to +65, around the item drawn at
        // guiLeft - 31, guiTop + 45.
        if(mouseX > left + 60 && mouseX < left + 60 + 20 && mouseY > top + 20 && mouseY < top + 20 + 20){
            renderSingleItemText(guiGraphics, recipeResult.getDefaultInstance().getHoverName(), mouseX - 20, mouseY + 15);
        }
    }
    // Renders the items name text
    private void renderSingleItemText(GuiGraphics guiGraphics, Component text, int mouseX, int mouseY){
        guiGraphics.pose().pushPose();
        // z 1000 puts the name above the items at 700.
        guiGraphics.pose().translate(0.0f, 0.0f, 1000.0f);
        guiGraphics.drawString(font, text, mouseX, mouseY, 13058724, true);
        guiGraphics.pose().popPose();
    }
    // Renders page text using the AbyssTechRenderHelper text splitter
    private void drawPageText(GuiGraphics guiGraphics, int page){
        guiGraphics.pose().pushPose();
        // Every position below is multiplied by 0.7 on screen, so textX 10 ends up 7 pixels in and
        // textXTwo 135 about 94, just past the right page's art offset of 88.
        guiGraphics.pose().scale(0.7f, 0.7f, 1f);
        int textY = 25;
        int textX = page == 0 ? 25 : 10;
        int textXTwo = 135;
        // Page 0 gets a larger indent of 25 and line spacing of 22 for its list of titles; other
        // pages use 10 and 10.
        int textYSpacing = page == 0 ? 22 : 10;

        // Page lock logic
        boolean Vv = menu.hasVisitedVerdantAbyss();
        boolean Vg = menu.hasVisitedGraveAbyss();
        GuideBookPageAsset pa = getPageAssets();
        boolean unlockText = switch (getPageLock(pa)) {
            case 1 -> Vv;
            case 2 -> Vg;
            default -> true;
        };

        // Render text
        if(currentLeftText == null){
            currentLeftText = getPageText(pa, false, !unlockText);
        } else {
            drawLeftRightText(guiGraphics, textX, textY, textYSpacing, currentLeftText);
        }
        if(currentRightText == null){
            currentRightText = getPageText(pa, true, !unlockText);
        } else {
            drawLeftRightText(guiGraphics, textXTwo, textY, textYSpacing, currentRightText);
        }
        guiGraphics.pose().popPose();
    }
    // Draws text on the book
    private void drawLeftRightText(GuiGraphics guiGraphics, int textX, int textY, int textYSpacing, List<Component> pageText){
        for (Component textLine : pageText) {
            guiGraphics.drawString(font, textLine, textX, textY, 0, false);
            textY += textYSpacing;
        }
    }
    // Gets the text for the page
    private List<Component> getPageText(GuideBookPageAsset pageAsset, boolean right, boolean obfuscated){
        List<Component> basicText = new ArrayList<>();
        // The chapter -1 page gets six fixed translatable lines on the left and a single empty
        // line on the right.
        if(pageAsset.getChapter() == -1){
            if(!right){
                basicText.add(Component.translatable("guide_book.abysstech.book_getting_started_title_l"));
                basicText.add(Component.translatable("guide_book.abysstech.book_divination_title_l"));
                basicText.add(Component.translatable("guide_book.abysstech.book_artifice_l"));
                basicText.add(Component.translatable("guide_book.abysstech.book_alchemy_l"));
                basicText.add(Component.translatable("guide_book.abysstech.book_conjuration_l"));
                basicText.add(Component.translatable("guide_book.abysstech.book_insight_l"));
            } else {
                basicText.add(Component.literal(""));
            }
        } else {
            // The asset's raw text goes to the shared splitter with 21 and the lock flag, and each
            // returned line is drawn one spacing step below the last.
            basicText = AbyssTechRenderHelper.textSplitter(pageAsset.getPageText(right), 21, obfuscated);
        }
        return basicText;
    }
    // Gets the ingredient items of the crafting recipe for an item, laid out on a 3x3 grid for shaped recipes
    private Item[] getRecipeArray(Item itemResult){
        // Returns null when no client level is loaded; the recipe render methods skip any slot
        // whose ingredient array is null.
        Level level = Minecraft.getInstance().level;
        if(level != null){
            // Scans every crafting recipe. This happens only from addRecipes, so once per page
            // change per recipe item.
            List<RecipeHolder<CraftingRecipe>> recipes = level.getRecipeManager().getAllRecipesFor(RecipeType.CRAFTING);
            for(RecipeHolder<CraftingRecipe> holder : recipes){
                ItemStack output = holder.value().getResultItem((level.registryAccess()));
                // The first recipe whose result matches is used, and any later matches are
                // ignored.
                if(output.is(itemResult)){
                    if(holder.value() instanceof ShapedRecipe shapedRecipe){
                        int width = shapedRecipe.getWidth();
                        int height = shapedRecipe.getHeight();
                        List<Ingredient> ingredients = shapedRecipe.getIngredients();
                        Item[] items = new Item[9];
                        for (int row = 0; row < height; row++) {
                            for (int col = 0; col < width; col++) {
                                // Ingredients are stored row-major at the recipe's own width and
                                // repacked into a 3-wide grid. For a 2-wide recipe, row 1 col 0 is
                                // ingredient 2 and goes to slot 3.
                                int ingredientIndex = col + row * width;
                                if(ingredientIndex < ingredients.size()){
                                    ItemStack[] stacks = ingredients.get(ingredientIndex).getItems();
                                    // Only the first accepted item of each ingredient is shown; an
                                    // ingredient with no items leaves its slot null.
                                    if(stacks.length > 0) items[row * 3 + col] = stacks[0].getItem();
                                }
                            }
                        }
                        return items;
                    }
                    // Other recipe types keep list order with one entry per ingredient;
                    // renderSingleGrid wraps them into rows of three.
                    List<Ingredient> ingredients = holder.value().getIngredients();
                    Item[] items = new Item[ingredients.size()];
                    for (int i = 0; i < ingredients.size(); i++) {
                        ItemStack[] stacks = ingredients.get(i).getItems();
                        if(stacks.length > 0) items[i] = stacks[0].getItem();
                    }
                    return items;
                }
            }
        }
        return null;
    }
    // Spooky month decoration
    // Renders a floating spooker that hunts the cursor
    private final GuideBookBauble spookyBauble = new GuideBookBauble(width, height, 1.0f, 1.0f, 1.0f, Items.JACK_O_LANTERN);
    // Jolly month decoration
    // Floating items around the mouse
    private List<GuideBookBauble> jollyBaubles = new ArrayList<>();
    // Frames counted until the next jolly bauble is added
    private long specialCount = 100;
    // Items that can be used for jolly
    private final Item[] jollyItems = {AbyssTechItems.GINGER_BREAD_MAN.get(), AbyssTechItems.CANDY_CANE.get(), AbyssTechBlocks.JOLLY_GIFT.asItem()};
    // Special event render calls
    private void specialEventRender(GuiGraphics guiGraphics, int mx, int my){
        // While toggled off nothing is drawn, nothing is moved, and the spawn counter does not
        // advance.
        if(!baubleToggle) return;
        if(isJolly){
            if(!jollyBaubles.isEmpty()){
                for(GuideBookBauble b : jollyBaubles){
                    // Each bauble is moved toward the screen centre and mouse values before it is
                    // drawn, so its motion runs once per rendered frame.
                    b.followCursor((float) width / 2, (float) height / 2, mx, my);
                    renderSingleItem(guiGraphics, b.getBaubleItem(), (int) b.getBaubleX(), (int) b.getBaubleY(), 1f);
                }
            }
            specialCount += 1;
            // After the first spawn, a new bauble comes every 100 frames: the counter must climb
            // from 0 back to 100.
            if(specialCount < 100) return;
            specialCount = 0;
            if(jollyBaubles.size() < 10){
                // nextFloat() * 4 lies in [0, 4), and Math.max raises anything below 0.2 to 0.2;
                // the item is picked uniformly from jollyItems.
                jollyBaubles.add(new GuideBookBauble(width, height, 1.0f, 1.0f, Math.max(0.2f, random.nextFloat() * 4), jollyItems[random.nextInt(jollyItems.length)]));
            }
        } else if(isSpooky) {
            // Reached only outside December; the spooky bauble is drawn at its own scale from
            // getTScale.
            spookyBauble.cursorHunt((float) width / 2, (float) height / 2, mx, my);
            renderSingleItem(guiGraphics, spookyBauble.getBaubleItem(), (int) spookyBauble.getBaubleX(), (int) spookyBauble.getBaubleY(), spookyBauble.getTScale());
        }
    }
/*------------------------------------------------------- Button Creation Below this point ------------------------------------------------*/
    // Swaps the widgets shown to match the current page
    private void updateWidgets(){
        // Everything is detached first so the switch below can attach the right set without
        // duplicates.
        removeAllWidgets();
        // Page-specific state is cleared here so nothing from the previous page is drawn; the text
        // caches are rebuilt on the next label pass.
        tipActive = false;
        recOne = null;
        recTwo = null;
        recOneIng = null;
        recTwoIng = null;
        currentLeftText = null;
        currentRightText = null;
        GuideBookPageAsset currentPage = getPageAssets();
        // -2 pages get only backward buttons, -1 pages only chapter and forward buttons, and all
        // other pages get the four arrows.
        switch (currentPage.getChapter()) {
            case -2:
                this.addRenderableWidget(leftArrow);
                this.addRenderableWidget(jumpFirst);
                break;
            case -1:
                this.addRenderableWidget(jumpChapterOne);
                this.addRenderableWidget(jumpChapterTwo);
                this.addRenderableWidget(jumpChapterThree);
                this.addRenderableWidget(jumpChapterFour);
                this.addRenderableWidget(jumpChapterFive);
                this.addRenderableWidget(jumpChapterSix);
                this.addRenderableWidget(rightArrow);
                this.addRenderableWidget(jumpLast);
                break;
            default:
                this.addRenderableWidget(leftArrow);
                this.addRenderableWidget(rightArrow);
                this.addRenderableWidget(jumpFirst);
                this.addRenderableWidget(jumpLast);
                break;
        }
        // The recipe button and bauble toggle are added after the base buttons, only when their
        // conditions hold.
        addRecipes(currentPage);
        addSpecials();
    }
    // Removes all widgets from init
    private void removeAllWidgets() {
        // The search box is left attached, which is why it never disappears on a page change.
        this.removeWidget(leftArrow);
        this.removeWidget(rightArrow);
        this.removeWidget(jumpLast);
        this.removeWidget(jumpFirst);
        this.removeWidget(jumpChapterOne);
        this.removeWidget(jumpChapterTwo);
        this.removeWidget(jumpChapterThree);
        this.removeWidget(jumpChapterFour);
        this.removeWidget(jumpChapterFive);
        this.removeWidget(jumpChapterSix);
        this.removeWidget(craftTip);
        this.removeWidget(toggleBaubleButton);
    }
    /**
     * Stores each recipe item and looks up its ingredient grid. The result stays null when no
     * crafting recipe for that item is found.
     */
    private void addRecipes(GuideBookPageAsset currentPage){
        if(currentPage.getRecOne() != null) {
            recOne = currentPage.getRecOne();
            recOneIng = getRecipeArray(recOne);
        }
        if(currentPage.getRecTwo() != null) {
            recTwo = currentPage.getRecTwo();
            recTwoIng = getRecipeArray(recTwo);
        }
        // The tip button appears whenever the page names a recipe item, even if the lookup
        // returned null and the panel would show only its backdrop.
        if(currentPage.getRecOne() != null || currentPage.getRecTwo() != null) this.addRenderableWidget(craftTip);
    }
    private void addSpecials(){
        // The toggle button exists only in October or December, the months in which
        // specialEventRender draws anything.
        if(isJolly || isSpooky) this.addRenderableWidget(toggleBaubleButton);
    }

    private void setPage(int page){
        // No range check here: numeric search validates its input, and the buttons pass fixed
        // indices taken from the pages list.
        pageNum = page;
        updateWidgets();
    }
    private void turnPage(int type){
        // Type 1 comes from the left arrow and type 2 from the right arrow; any other value only
        // prints a message.
        switch (type){
            case 1:
                turnPageLeft();
                break;
            case 2:
                turnPageRight();
                break;
            default:
                System.out.println("GUIDE BOOK BUTTON TYPE IS OUT OF BOUNDS");
                break;
        }

    }

    private void turnPageRight(){
        // Only the right arrow calls this, and pages with chapter -2 do not attach that arrow.
        pageNum  += 1;
        updateWidgets();
    }
    private void turnPageLeft(){
        // Only the left arrow calls this, and pages with chapter -1 do not attach that arrow.
        pageNum = pageNum - 1;
        updateWidgets();
    }
    private void toggleTip(){
        // Only shows or hides the panel; the recipe fields stay as addRecipes set them.
        tipActive = !tipActive;
    }
    private void toggleBauble(){
        baubleToggle = !baubleToggle;
    }
    // Creates a button for next and previous page
    private ImageButton createImageButton(int left, int top, int width, int height, String texture, String textureHover, int type){
        // The lambda captures type, so each arrow always turns in the direction it was built with.
        return new ImageButton(left, top, width, height, new WidgetSprites(ResourceLocation.parse(texture), ResourceLocation.parse(textureHover)), press -> turnPage(type)) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
                // sprites.get picks the normal or hover texture from the active and hover state,
                // and the whole texture is stretched to the button's size.
                guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
            }
            @Override
            public void playDownSound(SoundManager handler) {
                // Replaces the default button click with the page-turn sound.
                handler.play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1f));
            }
        };
    }
    // Creates a button for jumping to a set page
    private ImageButton createImageButtonSetPage(int left, int top, int width, int height, String texture, String textureHover, int page){
        // The target page is fixed when init builds the button, so chapter targets come from the
        // chapters array computed once per screen.
        return new ImageButton(left, top, width, height, new WidgetSprites(ResourceLocation.parse(texture), ResourceLocation.parse(textureHover)), press -> setPage(page)) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
                guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
            }
            @Override
            public void playDownSound(SoundManager handler) {
                handler.play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1f));
            }
        };
    }
    // Creates a button for the crafting tip toggle
    private ImageButton createImageButtonCraftHelp(int left, int top, int width, int height, String texture, String textureHover){
        // Uses the same sprite drawing and sound as the page buttons; pressing it only flips
        // tipActive.
        return new ImageButton(left, top, width, height, new WidgetSprites(ResourceLocation.parse(texture), ResourceLocation.parse(textureHover)), press -> toggleTip()) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
                guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
            }
            @Override
            public void playDownSound(SoundManager handler) {
                handler.play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1f));
            }
        };
    }
    // Creates a button for the bauble toggle
    private ImageButton createImageButtonBauble(int left, int top, int width, int height, String texture, String textureHover){
        // Same drawing and sound as the other buttons; pressing it only flips baubleToggle.
        return new ImageButton(left, top, width, height, new WidgetSprites(ResourceLocation.parse(texture), ResourceLocation.parse(textureHover)), press -> toggleBauble()) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
                guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0F, 0F, this.width, this.height, this.width, this.height);
            }
            @Override
            public void playDownSound(SoundManager handler) {
                handler.play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1f));
            }
        };
    }
}
