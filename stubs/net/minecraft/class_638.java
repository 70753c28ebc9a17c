// Stand-in for the game's ClientWorld: hands out its recipe and registry managers.
package net.minecraft;

public class class_638 {

    private final class_1863 recipeManager;
    private final class_5455 registryManager;

    public class_638(class_1863 recipeManager, class_5455 registryManager) {
        this.recipeManager = recipeManager;
        this.registryManager = registryManager;
    }

    public class_1863 method_8433() {
        return recipeManager;
    }

    public class_5455 method_30349() {
        return registryManager;
    }
}
