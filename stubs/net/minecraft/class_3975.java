// Stand-in for the game's StonecuttingRecipe.
package net.minecraft;

public class class_3975 extends class_1860<Object> {

    public class_3975(class_1856 input, class_1799 output) {
        super(class_2371.of(input), output);
    }
}
