// Stand-in for the game's AbstractCookingRecipe: one ingredient, a cook time and experience.
package net.minecraft;

public class class_1874 extends class_1860<Object> {

    private final float experience;
    private final int cookTime;

    public class_1874(class_1856 input, class_1799 output, float experience, int cookTime) {
        super(class_2371.of(input), output);
        this.experience = experience;
        this.cookTime = cookTime;
    }

    public int method_8167() {
        return cookTime;
    }

    public float method_8171() {
        return experience;
    }
}
