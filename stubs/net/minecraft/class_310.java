// Stand-in for the game's MinecraftClient: the player, the world, the open screen and the window.
package net.minecraft;

public class class_310 {

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    private final int windowWidth;
    private final int windowHeight;

    public class_310(int windowWidth, int windowHeight) {
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
    }

    // setScreen: null closes the open screen.
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, windowWidth, windowHeight);
    }
}
