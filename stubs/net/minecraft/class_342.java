// Stand-in for the game's TextFieldWidget: typing, backspace, a length cap, a hint and a listener.
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {

    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private String suggestion;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height);
        this.textRenderer = textRenderer;
    }

    // setMaxLength
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    // setSuggestion
    public void method_1887(String suggestion) {
        this.suggestion = suggestion;
    }

    // setChangedListener
    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    private void setText(String newText) {
        text = newText;
        if (changedListener != null) changedListener.accept(text);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Appends only at the end, with none of the cursor, focus or character checks the game's
        // field makes.
        if (text.length() >= maxLength) return false;
        setText(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
        setText(text.substring(0, text.length() - 1));
        return true;
    }

    // A click inside takes the focus.
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return method_25405(mouseX, mouseY);
    }

    // The text, then the suggestion after it whenever one is set, as the game draws them.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int textY = y + (height - 8) / 2;
        if (!text.isEmpty()) context.method_27535(textRenderer, class_2561.method_43470(text), x + 4, textY, 0xE0E0E0);
        if (suggestion != null && !suggestion.isEmpty()) {
            // Drawn at the field's start; the game draws the suggestion just after the text.
            context.method_27535(textRenderer, class_2561.method_43470(suggestion), x + 4, textY, 0x808080);
        }
    }
}
