// Stand-in for the host's net.minecraft.client.gui.components.EditBox (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field: typed characters are appended, backspace removes the last one. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean isEditable = true;
    @Nullable
    private Consumer<String> responder;

    public EditBox(Font font, int width, int height, Component message) {
        this(font, 0, 0, width, height, message);
    }

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        onValueChange();
    }

    /**
     * Always appends at the end; Minecraft inserts at the cursor, replaces any selection and
     * filters the text.
     */
    public void insertText(String text) {
        if (!isEditable) {
            return;
        }
        int room = maxLength - value.length();
        if (room > 0) {
            value = value + (text.length() > room ? text.substring(0, room) : text);
            onValueChange();
        }
    }

    private void onValueChange() {
        if (responder != null) {
            responder.accept(value);
        }
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            onValueChange();
        }
    }

    public void setEditable(boolean enabled) {
        this.isEditable = enabled;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!isActive() || !isFocused()) {
            return false;
        }
        // Only backspace is handled here; Minecraft also handles cursor, delete, select-all, copy
        // and paste keys.
        if (keyCode == 259) {
            if (isEditable && !value.isEmpty()) {
                value = value.substring(0, value.length() - 1);
                onValueChange();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!isActive() || !isFocused() || Character.isISOControl(codePoint) || codePoint == '\u00a7') {
            return false;
        }
        if (isEditable) {
            insertText(Character.toString(codePoint));
        }
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }
}
