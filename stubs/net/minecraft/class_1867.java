// Stand-in for the game's ShapelessRecipe.
package net.minecraft;

public class class_1867 extends class_3955 {

    public class_1867(class_2371<class_1856> ingredients, class_1799 output) {
        super(ingredients, output);
    }
}
