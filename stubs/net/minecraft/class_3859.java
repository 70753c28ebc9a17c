// Stand-in for the game's BlastingRecipe.
package net.minecraft;

public class class_3859 extends class_1874 {

    public class_3859(class_1856 input, class_1799 output, float experience, int cookTime) {
        super(input, output, experience, cookTime);
    }
}
