// Stand-in for the game's ButtonWidget: a left click inside runs its press action.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_4185 extends class_339 {

    private final class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.message = message;
        this.onPress = onPress;
    }

    // builder
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // No active or visible check and no click sound, unlike the game's button, which checks
        // both before pressing and plays the sound.
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT || !method_25405(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    // The label, centred on the button.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Records only the label; the game also draws the button's texture.
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    // PressAction
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    // Builder
    public static class class_7840 {

        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        // dimensions
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        // build
        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
