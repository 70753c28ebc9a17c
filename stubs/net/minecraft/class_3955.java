// Stand-in for the game's CraftingRecipe.
package net.minecraft;

public class class_3955 extends class_1860<Object> {

    public class_3955(class_2371<class_1856> ingredients, class_1799 output) {
        super(ingredients, output);
    }
}
