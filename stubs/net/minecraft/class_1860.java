// Stand-in for the game's Recipe; used as is, it is a recipe of no kind the mod draws (smithing).
package net.minecraft;

public class class_1860<C> {

    private final class_2371<class_1856> ingredients;
    private final class_1799 output;

    public class_1860(class_2371<class_1856> ingredients, class_1799 output) {
        this.ingredients = ingredients;
        this.output = output;
    }

    // getOutput
    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    // getIngredients
    public class_2371<class_1856> method_8117() {
        return ingredients;
    }
}
