// Stand-in for the game's Screen: holds its child widgets, sends clicks to them and typed input to
// the focused one; Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {

    private final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    // getTitle
    public class_2561 method_25440() {
        return title;
    }

    // init(client, width, height): called by setScreen, it starts the screen afresh.
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    // init
    protected void method_25426() {
    }

    // render: the children.
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    // renderBackground
    public void method_25420(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    // addDrawableChild
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    // setInitialFocus
    protected void method_48265(class_339 child) {
        focused = child;
    }

    // mouseClicked: the first child that takes the click also takes the focus.
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    // mouseScrolled
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    // keyPressed
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            field_22787.method_1507(null);
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    // charTyped
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    // shouldPause
    public boolean method_25421() {
        return true;
    }
}
