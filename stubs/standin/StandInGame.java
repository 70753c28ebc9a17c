// Stand-in for the game and Fabric Loader, which cannot be had here. It reads a folder of recipe
// files, loads the mods on the class path from their fabric.mod.json, prints their key bindings,
// then takes one command a line and prints the open screen's frame after each.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

public class StandInGame {

    private static final List<String> BUTTONS = List.of("left", "right", "middle");
    private static final Map<String, Integer> KEYS = new TreeMap<>(Map.of(
            "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "BACKSPACE", GLFW.GLFW_KEY_BACKSPACE));

    static {
        for (char c = 'A'; c <= 'Z'; c++) KEYS.put(String.valueOf(c), (int) c);
    }

    private final PrintStream out;
    /**
     * Screens get this fixed 640 by 360 size as is, while the game passes the window size divided
     * by the GUI scale.
     */
    public final class_310 client = new class_310(640, 360);
    private final Map<String, class_1792> items = new TreeMap<>();
    private final List<class_1860<?>> recipes = new ArrayList<>();
    private final Map<String, String> lang = new HashMap<>();
    private int mouseX;
    private int mouseY;

    public static void main(String[] args) throws Exception {
        StandInGame game = new StandInGame(Path.of(args.length > 0 ? args[0] : "stubs/recipes"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) game.command(line);
        }
    }

    public StandInGame(Path recipeFolder, PrintStream out) throws Exception {
        this.out = out;
        // The game's state is global, as in the real game; a new game starts it afresh.
        class_7923.field_41178.clear();
        class_304.BINDINGS.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();

        List<Path> files;
        try (Stream<Path> list = Files.list(recipeFolder)) {
            files = list.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            Map<String, class_1792> named = new HashMap<>();
            try {
                recipes.add(readRecipe(JsonParser.parseString(Files.readString(file)).getAsJsonObject(), named));
                items.putAll(named);
            } catch (RuntimeException | IOException e) {
                out.println("skipped " + file.getFileName() + ": " + e);
            }
        }
        // Items enter the registry sorted by id, as the TreeMap holds them, not in the game's own
        // registration order.
        items.forEach((id, item) -> class_7923.field_41178.register(new class_2960(id), item));

        loadMods();
        for (class_304 binding : class_304.BINDINGS) {
            String key = KEYS.entrySet().stream().filter(k -> k.getValue() == binding.code)
                    .map(Map.Entry::getKey).findFirst().orElse(String.valueOf(binding.code));
            out.println("key binding: " + lang.getOrDefault(binding.name, binding.name) + " ("
                    + lang.getOrDefault(binding.category, binding.category) + "): " + key);
        }
    }

    /** The loader's part: every "main" entrypoint of every mod, then every "client" one. */
    private void loadMods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        ClassLoader loader = getClass().getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mods.add(mod);
                URL langFile = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (langFile == null) continue;
                try (Reader langReader = new InputStreamReader(langFile.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(langReader).getAsJsonObject().entrySet()
                            .forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(side)) continue;
                // Each entrypoint must be a plain class name string; Fabric Loader also accepts
                // objects with an adapter, and getAsString throws on those here.
                for (JsonElement name : entrypoints.getAsJsonArray(side)) {
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    private class_1860<?> readRecipe(JsonObject json, Map<String, class_1792> named) {
        String type = json.get("type").getAsString().replace("minecraft:", "");
        switch (type) {
            case "crafting_shaped": {
                List<String> pattern = new ArrayList<>();
                json.getAsJsonArray("pattern").forEach(row -> pattern.add(row.getAsString()));
                class_2371<class_1856> ingredients = new class_2371<>();
                for (String row : pattern) {
                    for (char c : row.toCharArray()) {
                        ingredients.add(c == ' ' ? new class_1856()
                                : ingredient(json.getAsJsonObject("key").get(String.valueOf(c)), named));
                    }
                }
                // Width comes from the first pattern row, with spaces kept as empty slots; the
                // game also trims empty outer rows and columns from a pattern.
                return new class_1869(pattern.get(0).length(), ingredients, result(json, named));
            }
            case "crafting_shapeless": {
                class_2371<class_1856> ingredients = new class_2371<>();
                json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(ingredient(e, named)));
                return new class_1867(ingredients, result(json, named));
            }
            case "smelting":
            case "blasting":
            case "smoking": {
                class_1856 input = ingredient(json.get("ingredient"), named);
                class_1799 output = result(json, named);
                float xp = json.get("experience").getAsFloat();
                int ticks = json.get("cookingtime").getAsInt();
                return type.equals("smelting") ? new class_3861(input, output, xp, ticks)
                        : type.equals("blasting") ? new class_3859(input, output, xp, ticks)
                        : new class_3862(input, output, xp, ticks);
            }
            case "stonecutting":
                return new class_3975(ingredient(json.get("ingredient"), named), result(json, named));
            case "smithing_transform":
                return new class_1860<Object>(class_2371.of(ingredient(json.get("template"), named),
                        ingredient(json.get("base"), named), ingredient(json.get("addition"), named)),
                        result(json, named));
            // Types the game also reads, such as campfire_cooking or smithing_trim, end here, so
            // their files are skipped.
            default:
                throw new IllegalArgumentException("unknown recipe type " + type);
        }
    }

    /** {"item": id} or an array of them; tags are not read. */
    private class_1856 ingredient(JsonElement json, Map<String, class_1792> named) {
        List<JsonElement> options = new ArrayList<>();
        if (json.isJsonArray()) json.getAsJsonArray().forEach(options::add);
        else options.add(json);
        return new class_1856(options.stream()
                .map(o -> new class_1799(item(o.getAsJsonObject().get("item").getAsString(), named)))
                .toArray(class_1799[]::new));
    }

    /** "result" is an id, with "count" beside it, or an object with "item" and "count". */
    private class_1799 result(JsonObject json, Map<String, class_1792> named) {
        JsonElement result = json.get("result");
        JsonObject holder = result.isJsonObject() ? result.getAsJsonObject() : json;
        String id = result.isJsonObject() ? holder.get("item").getAsString() : result.getAsString();
        return new class_1799(item(id, named), holder.has("count") ? holder.get("count").getAsInt() : 1);
    }

    /** One item per id; a new one is named from its path: oak_planks is "Oak Planks". */
    private class_1792 item(String id, Map<String, class_1792> named) {
        String key = new class_2960(id).toString();
        if (items.containsKey(key)) return items.get(key);
        return named.computeIfAbsent(key, k -> new class_1792(Arrays.stream(
                new class_2960(k).method_12832().split("_"))
                .map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1))
                .collect(Collectors.joining(" "))));
    }

    /** Runs one command line, then one client tick, then prints the open screen's frame. */
    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        Runnable action;
        try {
            action = parse(words, line.trim());
        } catch (RuntimeException e) {
            out.println("skipped line: " + line);
            return;
        }
        action.run();
        // One tick per command, while the game fires END_CLIENT_TICK on each of its twenty ticks a
        // second whether or not input arrived.
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(client);
        }

        class_437 screen = client.field_1755;
        if (screen == null) {
            out.println("no screen");
            return;
        }
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        out.println("== " + screen.method_25440().getString() + " ==");
        context.lines.forEach(out::println);
    }

    /** Reads a command's arguments, throwing on a malformed one, before anything is run. */
    private Runnable parse(String[] words, String line) {
        int argumentCount = words.length - 1;
        switch (words[0]) {
            case "join":
                require(argumentCount == 0);
                return () -> {
                    client.field_1724 = new class_746();
                    client.field_1687 = new class_638(new class_1863(recipes), new class_5455());
                };
            case "key": {
                require(argumentCount == 1 && KEYS.containsKey(words[1]));
                int code = KEYS.get(words[1]);
                // With a screen open the screen takes the key, as in the game; else the bindings do.
                return () -> {
                    if (client.field_1755 != null) client.field_1755.method_25404(code, 0, 0);
                    else class_304.onKeyPressed(code);
                };
            }
            case "type": {
                require(argumentCount > 0);
                String text = line.substring("type".length()).trim();
                return () -> text.chars().forEach(c -> {
                    if (client.field_1755 != null) client.field_1755.method_25400((char) c, 0);
                });
            }
            case "move":
            case "click":
            case "scroll": {
                require(argumentCount == (words[0].equals("move") ? 2 : 3));
                int x = Integer.parseInt(words[1]);
                int y = Integer.parseInt(words[2]);
                int button = words[0].equals("click") ? BUTTONS.indexOf(words[3]) : 0;
                double amount = words[0].equals("scroll") ? Double.parseDouble(words[3]) : 0;
                require(button >= 0);
                return () -> {
                    mouseX = x;
                    mouseY = y;
                    class_437 screen = client.field_1755;
                    if (screen == null) return;
                    // A click is a press only, with no mouseReleased after it, and move sends no
                    // mouseMoved, unlike the game's mouse handling.
                    if (words[0].equals("click")) screen.method_25402(x, y, button);
                    if (words[0].equals("scroll")) screen.method_25401(x, y, amount);
                };
            }
            default:
                throw new IllegalArgumentException("unknown command");
        }
    }

    private static void require(boolean valid) {
        if (!valid) throw new IllegalArgumentException("malformed");
    }
}
