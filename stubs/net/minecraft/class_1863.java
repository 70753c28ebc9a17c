// Stand-in for the game's RecipeManager: holds the loaded recipes.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_1863 {

    private final List<class_1860<?>> recipes;

    public class_1863(List<class_1860<?>> recipes) {
        this.recipes = List.copyOf(recipes);
    }

    // values: every recipe.
    public Collection<class_1860<?>> method_8126() {
        return recipes;
    }
}
