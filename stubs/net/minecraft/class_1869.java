// Stand-in for the game's ShapedRecipe: its ingredients are row-major, width to a row.
package net.minecraft;

public class class_1869 extends class_3955 {

    private final int width;

    public class_1869(int width, class_2371<class_1856> ingredients, class_1799 output) {
        super(ingredients, output);
        this.width = width;
    }

    public int method_8150() {
        return width;
    }
}
