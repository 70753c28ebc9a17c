/*
 * Exercises the mod end to end through StandInGame: each test builds a fresh game, whose
 * constructor runs the mod's entrypoints and prints the key bindings, then feeds it command lines
 * and asserts on the frame text the last command printed. run resets the shared output buffer
 * before every line, so an assertion never sees an earlier frame. Tests that need other recipes
 * call start with their own folder, replacing the game the @BeforeEach hook built.
 */
package net.torretix.smartcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInGame;

/**
 * Drives the mod through the stand-in game as a player would: command lines in, frame lines out.
 * Items of stubs/recipes, sorted by id, sit in the grid at x = 158 + 18 * index, y = 84.
 */
class SmartCraftTest {

    /**
     * A relative path, resolved against the working directory, so the tests expect to run from the
     * project root.
     */
    private static final Path RECIPES = Path.of("stubs/recipes");
    /**
     * Fixed left clicks that the tests expect to land on the detail screens' back, previous and
     * next buttons; moving those buttons means new coordinates here.
     */
    private static final String BACK = "click 203 278 left";
    private static final String PREVIOUS = "click 302 278 left";
    private static final String NEXT = "click 338 278 left";

    /**
     * The PrintStream made in start flushes on each println, so a command's whole output is here
     * as soon as it returns.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInGame game;

    @BeforeEach
    void start() throws Exception {
        start(RECIPES);
    }

    private void start(Path recipes) throws Exception {
        // Cleared first because constructing the game already prints key binding lines, and those
        // must be the only lines present when a test starts.
        out.reset();
        game = new StandInGame(recipes, new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    /** Runs the lines and returns what the last one printed. */
    private String run(String... lines) {
        for (String line : lines) {
            // Reset before every line, so run("join", "key Y") returns only the frame printed
            // after key Y.
            out.reset();
            game.command(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Opens the SmartCraft screen, narrows it to one item and clicks that item. */
    private String clickItem(String query, String button) {
        // Clicks the first grid slot at 158, 84, so the query must leave the wanted item in that
        // slot.
        return run("join", "key Y", "type " + query, "click 158 84 " + button);
    }

    @Test
    void loadingRunsTheMainEntrypoint() throws Exception {
        // The main entrypoint runs inside the StandInGame constructor, so standard error is
        // redirected only around start and restored in finally even if construction throws.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            start(RECIPES);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("SmartCraft loaded!"));
    }

    @Test
    void clientEntrypointRegistersTheOpenKeyWithItsNames() {
        // Reads the output of the @BeforeEach construction: the name and category come through the
        // mod's lang file and the key code is mapped back to the letter Y.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("key binding: Open SmartCraft (SmartCraft): Y"));
    }

    @Test
    void yOpensTheScreenOnlyWithAPlayer() {
        // Without join the client has no player, so the key reaches the binding but no screen
        // opens.
        assertEquals("no screen\n", run("key Y"));
        run("join");
        assertTrue(run("key Y").startsWith("== SmartCraft =="));
    }

    @Test
    void browseShowsEveryItemAndATooltipOnHover() {
        // x 338 is slot (338 - 158) / 18 = 10, the eleventh item by id, and x 392 is slot 13, the
        // last of the 14 items.
        String frame = run("join", "key Y", "move 338 90");
        assertTrue(frame.contains("item 158 84: Beef\n"));
        assertTrue(frame.contains("item 392 84: Stone Slab\n"));
        assertTrue(frame.contains("tooltip 338 90: Raw Iron\n"));
        assertTrue(frame.contains("14 items"));
        // 14 items fill one row, so there is nothing to scroll.
        assertFalse(frame.contains(" / "));
    }

    @Test
    void searchMatchesDisplayNameOrPathInAnyCase() {
        String frame = run("join", "key Y", "type PLANK");
        assertTrue(frame.contains("item 158 84: Oak Planks\n"));
        assertTrue(frame.contains("1 items"));
        // "stone_s" is in the path stone_slab only, not in the name "Stone Slab".
        run("key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE");
        // The five backspaces erased PLANK, so the query is exactly stone_s here.
        frame = run("type stone_s");
        assertTrue(frame.contains("item 158 84: Stone Slab\n"));
        assertTrue(frame.contains("1 items"));
    }

    @Test
    void hintShowsOnlyWhileEmptyAndTheQueryStopsAt64Characters() {
        run("join", "key Y");
        assertFalse(run("type s").contains("Search items..."));
        assertTrue(run("key BACKSPACE").contains("text 162 63: Search items...\n"));
        // Seventy characters are typed but only 64 are drawn, at the same spot as the hint.
        String frame = run("type " + "x".repeat(70));
        assertTrue(frame.contains("text 162 63: " + "x".repeat(64) + "\n"));
    }

    @Test
    void wheelScrollsByRowsAndStopsAtBothEnds(@TempDir Path folder) throws Exception {
        // One recipe of 199 ingredients: 200 items, 12 rows, 3 scroll positions.
        StringBuilder ingredients = new StringBuilder();
        for (int i = 0; i < 199; i++) {
            // Zero-padded numbers make id order match numeric order, from item_000 first to
            // test:zz last.
            ingredients.append(i == 0 ? "" : ",").append(String.format("{\"item\":\"test:item_%03d\"}", i));
        }
        Files.writeString(folder.resolve("many.json"), "{\"type\":\"crafting_shapeless\",\"ingredients\":["
                + ingredients + "],\"result\":{\"item\":\"test:zz\"}}");
        start(folder);

        // A positive amount scrolls up, so at the top the position stays 1 / 3.
        assertTrue(run("join", "key Y", "scroll 200 100 1").contains("text 450 298: 1 / 3\n"));
        String frame = run("scroll 200 100 -1");
        assertTrue(frame.contains("text 450 298: 2 / 3\n"));
        // Item 017 is the eighteenth id, so showing it first after one row down means a row holds
        // 17 items, and 200 items make ceil(200 / 17) = 12 rows.
        assertTrue(frame.contains("item 158 84: Item 017\n"));
        // Five rows down would pass the end, so the position stops at 3.
        assertTrue(run("scroll 200 100 -5").contains("text 450 298: 3 / 3\n"));
        assertTrue(run("scroll 200 100 1").contains("text 450 298: 2 / 3\n"));
    }

    @Test
    void middleClickOnAnItemOpensNothing() {
        assertTrue(clickItem("stick", "middle").startsWith("== SmartCraft =="));
    }

    @Test
    void leftClickShowsTheRecipeInItsShape() {
        String frame = clickItem("stick", "left");
        assertTrue(frame.startsWith("== Recipe =="));
        // The 1-wide sticks recipe: planks above planks, then the output with its count.
        assertTrue(frame.contains("item 261 105: Oak Planks\nitem 261 125: Oak Planks\n"));
        // The count line shows because 4 is not 1; counts of 1 print no line.
        assertTrue(frame.contains("item 355 125: Stick\ncount 355 125: 4\n"));
        assertTrue(run(BACK).startsWith("== SmartCraft =="));
    }

    @Test
    void recipePagingWrapsBothWaysAndShowsCookingTimeAndXp() {
        // Recipe 1 is the 100-tick blasting one; NEXT gives the 200-tick one, NEXT again wraps
        // back to recipe 1, and PREVIOUS from recipe 1 wraps to recipe 2.
        String frame = clickItem("iron", "left");
        assertTrue(frame.contains("Recipe 1 / 2"));
        assertTrue(frame.contains("text 280 92: Blasting\n"));
        assertTrue(frame.contains("text 280 130: 100 ticks  |  +0.7 XP\n"));
        assertTrue(run(NEXT).contains("text 280 130: 200 ticks  |  +0.7 XP\n"));
        assertTrue(run(NEXT).contains("text 280 92: Blasting\n"));
        assertTrue(run(PREVIOUS).contains("Recipe 2 / 2"));
    }

    @Test
    void itemsWithoutRecipesOrUsesAndSpecialRecipes() {
        assertTrue(clickItem("oak_log", "left").contains("No crafting recipe found"));
        assertTrue(run(BACK, "type stick", "click 158 84 right").contains("Not used in any known recipe"));
        assertTrue(run(BACK, "type netherite_sword", "click 158 84 left").contains("Special recipe"));
    }

    @Test
    void rightClickListsEachRecipeUsingTheItemOnce() {
        // Planks fill four slots of the crafting table and two of sticks: two usages.
        String frame = clickItem("oak_planks", "right");
        assertTrue(frame.startsWith("== Usages =="));
        assertTrue(frame.contains("Usage 1 / 2"));
        // The crafting table's four planks fill a 2 by 2 square at x 261 and 281, y 105 and 125,
        // one 20-pixel step apart.
        assertTrue(frame.contains("item 261 105: Oak Planks\nitem 281 105: Oak Planks\n"
                + "item 261 125: Oak Planks\nitem 281 125: Oak Planks\n"));
        assertTrue(frame.contains("Result: Crafting Table"));
        frame = run(NEXT);
        assertTrue(frame.contains("item 261 105: Oak Planks\nitem 261 125: Oak Planks\n"));
        assertTrue(frame.contains("Result: Stick"));
    }

    @Test
    void aSecondInitListsNoRecipeTwice() {
        clickItem("iron_ingot", "left");
        // Runs init again on the open screen, as a resize would; the count must stay 1 / 2, so a
        // second init must not add the recipes again.
        game.client.field_1755.method_25423(game.client, 640, 360);
        // move 0 0 changes nothing on the screen and only prints a fresh frame.
        assertTrue(run("move 0 0").contains("Recipe 1 / 2"));
        run(BACK, "type raw_iron", "click 158 84 right");
        game.client.field_1755.method_25423(game.client, 640, 360);
        assertTrue(run("move 0 0").contains("Usage 1 / 2"));
    }
}
