// Stand-in for the game's ClickableWidget: a rectangle on a screen that may take input.
package net.minecraft;

public abstract class class_339 {

    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;

    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    // isMouseOver
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    // render
    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);

    // mouseClicked
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Always false here, while the game's widget takes a left click inside itself when active
        // and visible.
        return false;
    }

    // keyPressed
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    // charTyped
    public boolean method_25400(char chr, int modifiers) {
        return false;
    }
}
