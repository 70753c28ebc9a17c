// Stand-in for the game's Ingredient: the stacks it accepts; none makes it empty.
package net.minecraft;

public class class_1856 {

    private final class_1799[] stacks;

    public class_1856(class_1799... stacks) {
        this.stacks = stacks;
    }

    // isEmpty
    public boolean method_8103() {
        return stacks.length == 0;
    }

    // getMatchingStacks
    public class_1799[] method_8105() {
        return stacks;
    }
}
