// Stand-in for the game's SmokingRecipe.
package net.minecraft;

public class class_3862 extends class_1874 {

    public class_3862(class_1856 input, class_1799 output, float experience, int cookTime) {
        super(input, output, experience, cookTime);
    }
}
