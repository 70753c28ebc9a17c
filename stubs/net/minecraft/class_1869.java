// Stand-in for the game's ShapedRecipe: its ingredients are width x height, row-major.
package net.minecraft;

public class class_1869 extends class_3955 {

    private final int width;
    private final int height;

    public class_1869(int width, int height, class_2371<class_1856> ingredients, class_1799 output) {
        super(ingredients, output);
        this.width = width;
        this.height = height;
    }

    public int method_8150() {
        return width;
    }

    public int method_8158() {
        return height;
    }
}
