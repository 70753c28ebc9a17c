// Stand-in for the game's SmeltingRecipe.
package net.minecraft;

public class class_3861 extends class_1874 {

    public class_3861(class_1856 input, class_1799 output, float experience, int cookTime) {
        super(input, output, experience, cookTime);
    }
}
