// Stand-in for the game's DrawContext: draws nothing, and records one line per text, item, item
// count and tooltip with its position, for the stand-in game to print and tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {

    public final List<String> lines = new ArrayList<>();

    private void record(String what, int x, int y, String value) {
        lines.add(what + " " + x + " " + y + ": " + value);
    }

    // fill: leaves no line, as nothing is drawn.
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    // drawCenteredTextWithShadow: x is the centre.
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        record("text", centerX, y, text.getString());
    }

    // drawTextWithShadow
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        record("text", x, y, text.getString());
    }

    // drawItem
    public void method_51427(class_1799 stack, int x, int y) {
        record("item", x, y, stack.method_7964().getString());
    }

    // drawItemInSlot: the count shows only when it is not 1.
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (stack.method_7947() != 1) record("count", x, y, String.valueOf(stack.method_7947()));
    }

    // drawItemTooltip
    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        record("tooltip", x, y, stack.method_7964().getString());
    }
}
