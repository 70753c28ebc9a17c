/*
 * Shows, one at a time in a centred 320x240 panel, the recipes whose ingredients include the
 * target stack's item. method_25426 fills usages by scanning each recipe from the client world,
 * and adds a Back button plus wrap-around arrows that move currentUsage. method_25394 draws the
 * header and counter, then picks a drawer by recipe class: a 3x3 grid layout, a shared
 * furnace-style layout, or a stonecutter layout. The drawers share hoveredIngredient with
 * method_25394, which clears it each frame and draws a tooltip for it once the recipe is drawn.
 */
package net.torretix.smartcraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1867;
import net.minecraft.class_1869;
import net.minecraft.class_1874;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3859;
import net.minecraft.class_3861;
import net.minecraft.class_3862;
import net.minecraft.class_3955;
import net.minecraft.class_3975;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class UsageViewScreen extends class_437 {

    /**
     * Only the item taken from this stack via method_7909 is compared against ingredient stacks,
     * both when collecting usages and when highlighting grid cells.
     */
    private final class_1799 targetItem;
    /**
     * The screen reopened by the Back button.
     */
    private final class_437 parent;
    /**
     * Rebuilt by method_25426 and holds each matching recipe once, since scanning a recipe stops
     * at its first matching ingredient.
     */
    private final List<class_1860<?>> usages = new ArrayList<>();
    /**
     * Zero-based index into usages; the counter shows it plus one.
     */
    private int currentUsage = 0;
    /**
     * Written by the drawers during a frame and read at the end of the same method_25394 call, so
     * a stale hover never carries over to the next frame.
     */
    private class_1799 hoveredIngredient = null;

    private static final int GUI_WIDTH = 320;
    private static final int GUI_HEIGHT = 240;
    /**
     * Slot spacing: slots are 18 pixels wide, so neighbouring slots sit 2 pixels apart.
     */
    private static final int CELL = 20;

    public UsageViewScreen(class_1799 item, class_437 parent) {
        super(class_2561.method_43470("Usages"));
        this.targetItem = item;
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Clearing first keeps a repeated call from adding each recipe a second time.
        usages.clear();
        // Without a world the list stays empty, and the render shows the "Not used in any known
        // recipe" message.
        if (this.field_22787.field_1687 != null) {
            for (class_1860<?> recipe : this.field_22787.field_1687.method_8433().method_8126()) {
                for (class_1856 ingredient : recipe.method_8117()) {
                    boolean match = false;
                    for (class_1799 s : ingredient.method_8105()) {
                        if (s.method_31574(targetItem.method_7909())) { match = true; break; }
                    }
                    if (match) {
                        usages.add(recipe);
                        // Leaves the ingredient loop, so a recipe that uses the item in four cells
                        // is added once, not four times.
                        break;
                    }
                }
            }
        }

        // Centres the panel, e.g. a 480-wide screen gives x = (480 - 320) / 2 = 80.
        int x = (this.field_22789 - GUI_WIDTH) / 2;
        int y = (this.field_22790 - GUI_HEIGHT) / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("< Back"),
                btn -> this.field_22787.method_1507(parent))
                .method_46434(x + 8, y + GUI_HEIGHT - 28, 70, 20).method_46431());

        // The arrow buttons only exist when there is more than one usage to page through.
        if (usages.size() > 1) {
            // Adding the size keeps the left side non-negative, because Java's % would give -1 for
            // -1 % 3; with 3 usages at index 0 this gives (0 - 1 + 3) % 3 = 2.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("◀"),
                    btn -> currentUsage = (currentUsage - 1 + usages.size()) % usages.size())
                    .method_46434(x + GUI_WIDTH / 2 - 30, y + GUI_HEIGHT - 28, 24, 20).method_46431());

            // Wraps forward, e.g. from index 2 of 3 to (2 + 1) % 3 = 0.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("▶"),
                    btn -> currentUsage = (currentUsage + 1) % usages.size())
                    .method_46434(x + GUI_WIDTH / 2 + 6, y + GUI_HEIGHT - 28, 24, 20).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background goes down first so the panel and text are drawn over it.
        this.method_25420(context);

        int x = (this.field_22789 - GUI_WIDTH) / 2;
        int y = (this.field_22790 - GUI_HEIGHT) / 2;
        drawPanel(context, x, y, GUI_WIDTH, GUI_HEIGHT);

        // Header: "Used to craft" followed by the item icon and name
        context.method_27534(this.field_22793,
                class_2561.method_43470("Used to craft  "), this.field_22789 / 2, y + 8, 0xFFAA00);
        context.method_51427(targetItem, x + 12, y + 6);
        context.method_27535(this.field_22793,
                targetItem.method_7964().method_27661().method_27694(s -> s.method_36139(0xFFCC88)),
                x + 32, y + 10, 0xFFFFFF);

        // Called after the panel and header so that whatever it draws lands above them.
        super.method_25394(context, mouseX, mouseY, delta);

        hoveredIngredient = null;

        // Returning here also skips the tooltip step, which is fine as nothing was drawn to hover.
        if (usages.isEmpty()) {
            context.method_27534(this.field_22793, class_2561.method_43470("Not used in any known recipe"),
                    this.field_22789 / 2, y + 100, 0xFF5555);
            return;
        }

        context.method_27534(this.field_22793,
                class_2561.method_43470("Usage " + (currentUsage + 1) + " / " + usages.size()),
                this.field_22789 / 2, y + 28, 0x888888);

        // usages is only filled when field_1687 was non-null, which the drawers rely on when they
        // read field_1687 to compute outputs.
        class_1860<?> recipe = usages.get(currentUsage);
        int gridStartY = y + 44;

        // Recipes matching none of these classes still count as usages but only show the "Special
        // recipe" text.
        if (recipe instanceof class_3955 cr) {
            drawCraftingRecipe(context, cr, x, gridStartY, mouseX, mouseY);
        } else if (recipe instanceof class_3861 sr) {
            drawFurnaceRecipe(context, sr, "Smelting", 0xFFAA44, x, gridStartY, mouseX, mouseY);
        } else if (recipe instanceof class_3859 br) {
            drawFurnaceRecipe(context, br, "Blasting", 0x44AAFF, x, gridStartY, mouseX, mouseY);
        } else if (recipe instanceof class_3862 smr) {
            drawFurnaceRecipe(context, smr, "Smoking", 0x88FF44, x, gridStartY, mouseX, mouseY);
        } else if (recipe instanceof class_3975 scr) {
            drawStonecutterRecipe(context, scr, x, gridStartY, mouseX, mouseY);
        } else {
            context.method_27534(this.field_22793, class_2561.method_43470("Special recipe"),
                    this.field_22789 / 2, y + 100, 0x888888);
        }

        // Drawn last so the tooltip sits above every item icon.
        if (hoveredIngredient != null && !hoveredIngredient.method_7960()) {
            context.method_51446(this.field_22793, hoveredIngredient, mouseX, mouseY);
        }
    }

    // ---- CRAFTING ----
    private void drawCraftingRecipe(class_332 context, class_3955 recipe, int panelX, int startY,
                                    int mouseX, int mouseY) {
        // Puts the grid 30 pixels left of centre to leave room for the arrow and output: panelX +
        // 160 - 30 - 30 = panelX + 100, arrow at gridX + 70, output slot at gridX + 94.
        int gridX = panelX + GUI_WIDTH / 2 - CELL * 3 / 2 - 30;

        String label = (recipe instanceof class_1867) ? "Shapeless Crafting" : "Crafting Table";
        context.method_27535(this.field_22793, class_2561.method_43470(label), gridX, startY - 12, 0x44AAFF);

        class_2371<class_1856> ingredients = recipe.method_8117();
        // Shaped recipes are as wide as they say, and shapeless ones fill rows of 3.
        int cols = recipe instanceof class_1869 s ? s.method_8150() : 3;

        // The full 3x3 frame is always drawn, so a 2x2 recipe leaves empty slots.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                drawSlot(context, gridX + col * CELL, startY + row * CELL, 18);
            }
        }

        // Capped at 9 so a list longer than the grid cannot draw outside it. Index i maps
        // row-major, cols wide, so in a 3-wide recipe i = 4 is the middle cell (col 1, row 1).
        for (int i = 0; i < Math.min(9, ingredients.size()); i++) {
            class_1856 ing = ingredients.get(i);
            // Ingredients for which method_8103 is true stay as empty slots, yet still take their
            // index position in the grid.
            if (ing.method_8103()) continue;
            class_1799[] stacks = ing.method_8105();
            if (stacks.length == 0) continue;

            // The +1 seats the 16-pixel icon inside the 18-pixel slot; e.g. i = 5 in a 2-wide
            // recipe lands at column 1, row 2, so ix = gridX + 21 and iy = startY + 41.
            int ix = gridX + (i % cols) * CELL + 1;
            int iy = startY + (i / cols) * CELL + 1;

            boolean isTarget = false;
            for (class_1799 s : stacks) {
                if (s.method_31574(targetItem.method_7909())) { isTarget = true; break; }
            }

            // The translucent box spans the whole 18-pixel slot behind any cell that accepts the
            // target item.
            if (isTarget) context.method_25294(ix - 1, iy - 1, ix + 17, iy + 17, 0x55FFAA00);

            // Only the first stack of an ingredient is shown, even when several items would
            // satisfy it.
            context.method_51427(stacks[0], ix, iy);

            // Half-open bounds cover exactly the 16x16 icon area.
            if (mouseX >= ix && mouseX < ix + 16 && mouseY >= iy && mouseY < iy + 16) {
                hoveredIngredient = stacks[0];
            }
        }

        int arrowX = gridX + CELL * 3 + 10;
        int arrowY = startY + CELL + 6;
        drawArrow(context, arrowX, arrowY);

        class_1799 output = recipe.method_8110(this.field_22787.field_1687.method_30349());
        int ox = arrowX + 24;
        int oy = startY + CELL;
        drawSlot(context, ox, oy, 18);
        context.method_51427(output, ox + 1, oy + 1);
        context.method_51431(this.field_22793, output, ox + 1, oy + 1);
        if (mouseX >= ox && mouseX < ox + 16 && mouseY >= oy && mouseY < oy + 16) hoveredIngredient = output;

        // Placed below the grid at startY + 68, since three rows take 60 pixels.
        context.method_27535(this.field_22793,
                class_2561.method_43470("Result: ").method_10852(output.method_7964()),
                gridX, startY + CELL * 3 + 8, 0x888888);
    }

    // ---- FURNACE ----
    private void drawFurnaceRecipe(class_332 context, class_1874 recipe, String label, int color,
                                   int panelX, int startY, int mouseX, int mouseY) {
        // Lays out input at cx, arrow across cx + 22 to cx + 38, output at cx + 42, with cx =
        // panelX + 120.
        int cx = panelX + GUI_WIDTH / 2 - 40;

        context.method_27535(this.field_22793, class_2561.method_43470(label), cx, startY - 12, color);

        // Only the ingredient at index 0 is read, so the list must hold at least one entry.
        class_1799[] inputs = recipe.method_8117().get(0).method_8105();
        if (inputs.length > 0) {
            drawSlot(context, cx, startY, 18);
            // Highlighted without a match test, unlike the grid cells in drawCraftingRecipe.
            context.method_25294(cx + 1, startY + 1, cx + 17, startY + 17, 0x44FFAA00);
            context.method_51427(inputs[0], cx + 1, startY + 1);
        }

        // The two rectangles form a small arrow: a horizontal bar and a taller head at its right
        // end. Fills read the colour as ARGB, so the label's RGB colour is made opaque.
        context.method_25294(cx + 22, startY + 7, cx + 38, startY + 9, color | 0xFF000000);
        context.method_25294(cx + 34, startY + 3, cx + 38, startY + 13, color | 0xFF000000);

        class_1799 output = recipe.method_8110(this.field_22787.field_1687.method_30349());
        drawSlot(context, cx + 42, startY, 18);
        context.method_51427(output, cx + 43, startY + 1);

        context.method_27535(this.field_22793,
                class_2561.method_43470("Result: ").method_10852(output.method_7964()),
                cx, startY + 26, 0x888888);
    }

    // ---- STONECUTTER ----
    private void drawStonecutterRecipe(class_332 context, class_3975 recipe,
                                       int panelX, int startY, int mouseX, int mouseY) {
        int cx = panelX + GUI_WIDTH / 2 - 40;

        context.method_27535(this.field_22793, class_2561.method_43470("Stonecutter"), cx, startY - 12, 0xAAAAAA);

        class_1799[] inputs = recipe.method_8117().get(0).method_8105();
        if (inputs.length > 0) {
            drawSlot(context, cx, startY, 18);
            context.method_25294(cx + 1, startY + 1, cx + 17, startY + 17, 0x44FFAA00);
            context.method_51427(inputs[0], cx + 1, startY + 1);
        }

        // Same arrow shape as the furnace layout, in a fixed opaque grey.
        context.method_25294(cx + 22, startY + 7, cx + 38, startY + 9, 0xFFAAAAAA);
        context.method_25294(cx + 34, startY + 3, cx + 38, startY + 13, 0xFFAAAAAA);

        // Unlike the furnace layout, no "Result:" line is written under the slots.
        class_1799 output = recipe.method_8110(this.field_22787.field_1687.method_30349());
        drawSlot(context, cx + 42, startY, 18);
        context.method_51427(output, cx + 43, startY + 1);
    }

    /**
     * Dark fill with lighter top and left edges and darker bottom and right edges, giving a bevel;
     * size 18 frames a 16-pixel item drawn at offset 1.
     */
    private void drawSlot(class_332 context, int x, int y, int size) {
        context.method_25294(x, y, x + size, y + size, 0xFF1A1A2E);
        context.method_25294(x, y, x + size, y + 1, 0xFF334477);
        context.method_25294(x, y, x + 1, y + size, 0xFF334477);
        context.method_25294(x + size - 1, y, x + size, y + size, 0xFF222244);
        context.method_25294(x, y + size - 1, x + size, y + size, 0xFF222244);
    }

    /**
     * A 16x2 bar with two short vertical bars near its right end, 10 and 6 pixels tall, centred on
     * the bar.
     */
    private void drawArrow(class_332 context, int x, int y) {
        int color = 0xFF88AAFF;
        context.method_25294(x, y, x + 16, y + 2, color);
        context.method_25294(x + 12, y - 4, x + 14, y + 6, color);
        context.method_25294(x + 10, y - 2, x + 12, y + 4, color);
    }

    private void drawPanel(class_332 context, int x, int y, int w, int h) {
        // Nearly opaque fill, then four 1-pixel orange borders, then a faint line at y + 26
        // separating the header from the recipe area.
        context.method_25294(x, y, x + w, y + h, 0xF0080818);
        context.method_25294(x, y, x + w, y + 1, 0xFFFF8800);
        context.method_25294(x, y + h - 1, x + w, y + h, 0xFFFF8800);
        context.method_25294(x, y, x + 1, y + h, 0xFFFF8800);
        context.method_25294(x + w - 1, y, x + w, y + h, 0xFFFF8800);
        context.method_25294(x, y + 26, x + w, y + 27, 0x33FFFFFF);
    }

    @Override
    public boolean method_25421() { return false; }
}
