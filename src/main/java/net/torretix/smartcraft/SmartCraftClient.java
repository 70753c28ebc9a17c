/*
 * Client-side startup that registers one key binding, defaulting to GLFW's Y key. At the end of
 * every client tick it opens a new SmartCraftScreen whenever the binding's method_1436 returns
 * true and client.field_1724 is non-null.
 */
package net.torretix.smartcraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.torretix.smartcraft.client.gui.SmartCraftScreen;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SmartCraftClient implements ClientModInitializer {

    /**
     * Static so the tick listener can read it; it stays null until onInitializeClient has
     * registered the binding.
     */
    public static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.smartcraft.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Y,
                "category.smartcraft.general"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (openGuiKey.method_1436() && client.field_1724 != null) {
                client.method_1507(new SmartCraftScreen());
            }
        });
    }
}
