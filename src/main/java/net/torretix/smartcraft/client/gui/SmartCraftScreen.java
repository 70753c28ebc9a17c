/*
 * A searchable grid of one stack for each class_1792 in class_7923.field_41178. Left-clicking an
 * entry opens RecipeViewScreen and right-clicking opens UsageViewScreen, each handed this screen
 * to return to. method_25426 rebuilds allItems and wires the search box listener that refills
 * filteredItems. method_25394 and method_25402 compute the same 17x10 window starting scrollOffset
 * rows down, so what is drawn and what is clicked agree. method_25401 keeps scrollOffset within
 * the rows that exist.
 */
package net.torretix.smartcraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SmartCraftScreen extends class_437 {

    private class_342 searchField;
    /**
     * The search listener clears and refills this same list, while method_25426 replaces it with a
     * full copy of allItems.
     */
    private List<class_1799> filteredItems = new ArrayList<>();
    private List<class_1799> allItems = new ArrayList<>();

    private static final int GUI_WIDTH = 340;
    private static final int GUI_HEIGHT = 260;
    private static final int ITEM_SIZE = 18;
    /**
     * 17 columns of 18 pixels take 306 of the 340-pixel panel width, and 10 rows take 180 pixels
     * below the grid top at y + 34.
     */
    private static final int COLUMNS = 17;
    private static final int ROWS = 10;

    /**
     * Counted in rows, not items; the first visible index is scrollOffset * COLUMNS.
     */
    private int scrollOffset = 0;
    /**
     * Used only for the tooltip in render; clicks recompute the hit instead of reading this.
     */
    private class_1799 hoveredItem = null;

    public SmartCraftScreen() {
        super(class_2561.method_43470("SmartCraft"));
    }

    @Override
    protected void method_25426() {
        allItems.clear();
        for (class_1792 item : class_7923.field_41178) {
            allItems.add(new class_1799(item));
        }
        filteredItems = new ArrayList<>(allItems);

        int x = (this.field_22789 - GUI_WIDTH) / 2;
        int y = (this.field_22790 - GUI_HEIGHT) / 2;

        searchField = new class_342(this.field_22793,
                x + 8, y + 8, GUI_WIDTH - 16, 18,
                class_2561.method_43473());
        // Input is capped at 64 characters.
        searchField.method_1880(64);
        searchField.method_1887("Search items...");
        // Runs on each text change. Scrolling resets to the top so a shorter result is not
        // scrolled past its end. The "Search items..." text is set only while the query is empty.
        searchField.method_1863(query -> {
            scrollOffset = 0;
            searchField.method_1887(query.isEmpty() ? "Search items..." : "");
            filteredItems.clear();
            // Both sides are lower-cased, so matching is a case-insensitive substring test on the
            // display name or the id string; an empty query matches every item.
            String q = query.toLowerCase();
            for (class_1799 stack : allItems) {
                String name = stack.method_7964().getString().toLowerCase();
                String id = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
                if (name.contains(q) || id.contains(q)) {
                    filteredItems.add(stack);
                }
            }
        });

        // Registered as a drawable child, then passed to method_48265.
        this.method_37063(searchField);
        this.method_48265(searchField);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        int x = (this.field_22789 - GUI_WIDTH) / 2;
        int y = (this.field_22790 - GUI_HEIGHT) / 2;

        drawPanel(context, x, y, GUI_WIDTH, GUI_HEIGHT);

        context.method_27534(this.field_22793,
                class_2561.method_43470("SmartCraft"), this.field_22789 / 2, y - 12, 0xFFD700);

        context.method_27535(this.field_22793,
                class_2561.method_43470("Left click: recipe  |  Right click: usages"),
                x + 8, y + GUI_HEIGHT - 24, 0x555577);

        // super draws the search field before the item grid is drawn over the panel.
        super.method_25394(context, mouseX, mouseY, delta);

        hoveredItem = null;
        // Example: scrollOffset 2 starts at index 34, and the loop stops early once filteredItems
        // runs out.
        int startIndex = scrollOffset * COLUMNS;
        int gridX = x + 8;
        int gridY = y + 34;

        for (int i = 0; i < COLUMNS * ROWS; i++) {
            int idx = startIndex + i;
            if (idx >= filteredItems.size()) break;

            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int ix = gridX + col * ITEM_SIZE;
            int iy = gridY + row * ITEM_SIZE;

            class_1799 stack = filteredItems.get(idx);

            // Hit box is the 16x16 icon; the highlight extends one pixel on each side to cover the
            // 18-pixel cell.
            if (mouseX >= ix && mouseX < ix + 16 &&
                mouseY >= iy && mouseY < iy + 16) {
                context.method_25294(ix - 1, iy - 1, ix + 17, iy + 17, 0x44FFFFFF);
                hoveredItem = stack;
            }

            context.method_51427(stack, ix, iy);
        }

        if (hoveredItem != null) {
            context.method_51446(this.field_22793, hoveredItem, mouseX, mouseY);
        }

        // Rounds up: 300 items / 17 = 17.6, so 18 rows, and the label then runs from 1 / 9 to 9 /
        // 9 (18 - 10 + 1 positions).
        int totalRows = (int) Math.ceil((double) filteredItems.size() / COLUMNS);
        if (totalRows > ROWS) {
            String scrollInfo = (scrollOffset + 1) + " / " + (totalRows - ROWS + 1);
            context.method_27535(this.field_22793,
                    class_2561.method_43470(scrollInfo),
                    x + GUI_WIDTH - 40, y + GUI_HEIGHT - 12, 0x666666);
        }

        context.method_27535(this.field_22793,
                class_2561.method_43470(filteredItems.size() + " items"),
                x + 8, y + GUI_HEIGHT - 12, 0x666666);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int x = (this.field_22789 - GUI_WIDTH) / 2;
        int y = (this.field_22790 - GUI_HEIGHT) / 2;
        // Same geometry as render, recomputed so a click maps to the cell drawn at that spot.
        int startIndex = scrollOffset * COLUMNS;
        int gridX = x + 8;
        int gridY = y + 34;

        for (int i = 0; i < COLUMNS * ROWS; i++) {
            int idx = startIndex + i;
            if (idx >= filteredItems.size()) break;

            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int ix = gridX + col * ITEM_SIZE;
            int iy = gridY + row * ITEM_SIZE;

            if (mouseX >= ix && mouseX < ix + 16 &&
                mouseY >= iy && mouseY < iy + 16) {
                class_1799 stack = filteredItems.get(idx);
                if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                    this.field_22787.method_1507(new RecipeViewScreen(stack, this));
                } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                    this.field_22787.method_1507(new UsageViewScreen(stack, this));
                }
                // Any button over an item returns true, so a button other than left or right
                // consumes the click without opening a screen.
                return true;
            }
        }

        // Clicks that hit no item fall through to super.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // amount is subtracted, so a positive value moves toward row 0. The result is clamped to
        // 0..maxScroll, and the cast drops fractions: offset 3 with amount 0.5 gives 2.5, then 2.
        int totalRows = (int) Math.ceil((double) filteredItems.size() / COLUMNS);
        int maxScroll = Math.max(0, totalRows - ROWS);
        scrollOffset = (int) Math.max(0, Math.min(maxScroll, scrollOffset - amount));
        return true;
    }

    /**
     * The same panel as the recipe view, with its divider 30 pixels down, below the search field.
     */
    private void drawPanel(class_332 context, int x, int y, int w, int h) {
        context.method_25294(x, y, x + w, y + h, 0xF0101020);
        context.method_25294(x, y, x + w, y + 1, 0xFF4477FF);
        context.method_25294(x, y + h - 1, x + w, y + h, 0xFF4477FF);
        context.method_25294(x, y, x + 1, y + h, 0xFF4477FF);
        context.method_25294(x + w - 1, y, x + w, y + h, 0xFF4477FF);
        context.method_25294(x, y + 30, x + w, y + 31, 0x44FFFFFF);
    }

    @Override
    public boolean method_25421() { return false; }
}
