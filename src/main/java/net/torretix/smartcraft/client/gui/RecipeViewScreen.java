/*
 * Lists every recipe whose output matches one chosen item, showing one recipe at a time, and
 * returns to the screen that opened it. method_25426 rebuilds the recipe list from field_1687's
 * recipe collection and adds a Back button. When more than one recipe matched, it also adds
 * wrap-around arrow buttons that change currentRecipe. method_25394 draws the panel and header,
 * then picks a crafting, furnace-style or stonecutter layout by the recipe's type. The draw
 * helpers set hoveredIngredient while the mouse is over a slot, and the render pass draws that
 * stack's tooltip last.
 */
package net.torretix.smartcraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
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
public class RecipeViewScreen extends class_437 {

    /**
     * Only its item (method_7909) is compared against each recipe output, so the stack's count
     * plays no part in matching.
     */
    private final class_1799 targetItem;
    /**
     * Restored by the Back button; SmartCraftScreen passes itself here.
     */
    private final class_437 parent;
    /**
     * Matches in the iteration order of the source collection, rebuilt each time method_25426
     * runs.
     */
    private final List<class_1860<?>> recipes = new ArrayList<>();
    /**
     * Index into recipes that the arrow buttons wrap within 0..size-1; render returns before
     * reading it when recipes is empty.
     */
    private int currentRecipe = 0;
    /**
     * Written by the draw helpers during a render pass and read at its end; reset before they run
     * so a hover from the previous frame never carries over.
     */
    private class_1799 hoveredIngredient = null;

    /**
     * Panel size in pixels; the panel is centred by halving the screen's leftover width and
     * height.
     */
    private static final int GUI_WIDTH = 320;
    private static final int GUI_HEIGHT = 240;
    /**
     * Spacing of the 3x3 crafting grid: each 18-pixel slot sits in a 20-pixel cell, leaving a
     * 2-pixel gap.
     */
    private static final int CELL = 20;

    public RecipeViewScreen(class_1799 item, class_437 parent) {
        super(class_2561.method_43470("Recipe"));
        this.targetItem = item;
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Cleared first so a repeated call does not append the same recipes again.
        recipes.clear();
        // Without field_1687 the list stays empty and render shows the no-recipe message instead.
        if (this.field_22787.field_1687 != null) {
            for (class_1860<?> r : this.field_22787.field_1687.method_8433().method_8126()) {
                // Keeps a recipe when the output stack from method_8110, checked with
                // method_31574, matches targetItem's item.
                if (r.method_8110(this.field_22787.field_1687.method_30349()).method_31574(targetItem.method_7909())) {
                    recipes.add(r);
                }
            }
        }

        // Example: a 480x320 screen gives x = (480 - 320) / 2 = 80 and y = (320 - 240) / 2 = 40;
        // render recomputes the same values.
        int x = (this.field_22789 - GUI_WIDTH) / 2;
        int y = (this.field_22790 - GUI_HEIGHT) / 2;

        // Back sits 8 pixels in from the panel's left edge and 28 pixels above its bottom edge.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("< Back"),
                btn -> this.field_22787.method_1507(parent)
        ).method_46434(x + 8, y + GUI_HEIGHT - 28, 70, 20).method_46431());

        // Arrows exist only for two or more recipes, since with one there is nothing to cycle.
        if (recipes.size() > 1) {
            // Size is added before the modulo so index 0 wraps to the last: with 3 recipes, (0 - 1
            // + 3) % 3 = 2.
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("◀"),
                    btn -> currentRecipe = (currentRecipe - 1 + recipes.size()) % recipes.size()
            ).method_46434(x + GUI_WIDTH / 2 - 30, y + GUI_HEIGHT - 28, 24, 20).method_46431());

            // The last index wraps back to the first: with 3 recipes, (2 + 1) % 3 = 0.
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470("▶"),
                    btn -> currentRecipe = (currentRecipe + 1) % recipes.size()
            ).method_46434(x + GUI_WIDTH / 2 + 6, y + GUI_HEIGHT - 28, 24, 20).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        int x = (this.field_22789 - GUI_WIDTH) / 2;
        int y = (this.field_22790 - GUI_HEIGHT) / 2;

        drawPanel(context, x, y, GUI_WIDTH, GUI_HEIGHT);

        // Header: a gold title centred on the screen, the item's icon at the panel's top-left, and
        // its name recoloured to a pale blue beside the icon.
        context.method_27534(this.field_22793,
                class_2561.method_43470("How to craft  "), this.field_22789 / 2, y + 8, 0xFFD700);
        context.method_51427(targetItem, x + 12, y + 6);
        context.method_27535(this.field_22793,
                targetItem.method_7964().method_27661().method_27694(s -> s.method_36139(0xCCDDFF)),
                x + 32, y + 10, 0xFFFFFF);

        // super draws the buttons over the panel; hoveredIngredient is reset right after so the
        // helpers below decide it afresh this frame.
        super.method_25394(context, mouseX, mouseY, delta);
        hoveredIngredient = null;

        // Returning here also skips recipes.get(currentRecipe), which would fail on an empty list.
        if (recipes.isEmpty()) {
            context.method_27534(this.field_22793,
                    class_2561.method_43470("No crafting recipe found"), this.field_22789 / 2, y + 100, 0xFF5555);
            context.method_27534(this.field_22793,
                    class_2561.method_43470("Obtained via loot, trade or creative"), this.field_22789 / 2, y + 118, 0x666666);
            return;
        }

        // Shown 1-based: currentRecipe 0 of 3 reads "Recipe 1 / 3".
        if (recipes.size() > 1) {
            context.method_27534(this.field_22793,
                    class_2561.method_43470("Recipe " + (currentRecipe + 1) + " / " + recipes.size()),
                    this.field_22789 / 2, y + 28, 0x888888);
        }

        // Layouts start 44 pixels below the panel top, under the 26-pixel header divider and the
        // counter line.
        class_1860<?> recipe = recipes.get(currentRecipe);
        int gridStartY = y + 44;

        // The instanceof chain chooses the layout. Smelting, blasting and smoking share
        // drawFurnaceRecipe, differing only in label and colour. Any other type gets only a text
        // label.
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
            context.method_27534(this.field_22793,
                    class_2561.method_43470("Special recipe"), this.field_22789 / 2, y + 100, 0x888888);
        }

        // Drawn after every slot so the tooltip covers the grid; stacks for which method_7960 is
        // true get no tooltip.
        if (hoveredIngredient != null && !hoveredIngredient.method_7960()) {
            context.method_51446(this.field_22793, hoveredIngredient, mouseX, mouseY);
        }
    }

    /**
     * Draws a full 3x3 slot grid, places the ingredients' first stacks in it, then draws an arrow
     * and the output slot on the middle row.
     */
    private void drawCraftingRecipe(class_332 context, class_3955 recipe,
                                     int panelX, int startY, int mouseX, int mouseY) {
        // The grid is centred, then shifted 30 pixels left to leave room for the arrow and output:
        // with panelX 80, 80 + 160 - 30 - 30 = 180.
        int gridX = panelX + GUI_WIDTH / 2 - (CELL * 3) / 2 - 30;

        context.method_27535(this.field_22793,
                class_2561.method_43470("Crafting Table"), gridX, startY - 12, 0x44AAFF);

        class_2371<class_1856> ingredients = recipe.method_8117();
        // Shaped recipes report their own width, and shapeless ones fall back to 3.
        int cols = recipe instanceof class_1869 s ? s.method_8150() : 3;

        // All nine slots are drawn whatever the recipe's size, so the grid looks the same for
        // every recipe.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int bx = gridX + col * CELL;
                int by = startY + row * CELL;
                drawSlot(context, bx, by, 18);
            }
        }

        // Ingredients are laid out row-major, cols wide, so a 1-wide recipe stays in one column,
        // and anything past nine is dropped.
        for (int i = 0; i < Math.min(9, ingredients.size()); i++) {
            class_1856 ing = ingredients.get(i);
            // Skipped entries still use up their index, so later ingredients keep their grid
            // positions.
            if (ing.method_8103()) continue;
            class_1799[] stacks = ing.method_8105();
            // Only the first stack of each ingredient is shown, and an ingredient with no stacks
            // leaves its slot blank.
            if (stacks.length == 0) continue;
            // Example: a 2-wide shaped recipe places i = 3 at col 3 % 2 = 1, row 3 / 2 = 1.
            int col = i % cols;
            int row = i / cols;
            // The +1 centres the 16-pixel icon in its 18-pixel slot, and hover is tested against
            // that 16x16 icon area.
            int ix = gridX + col * CELL + 1;
            int iy = startY + row * CELL + 1;
            context.method_51427(stacks[0], ix, iy);
            if (mouseX >= ix && mouseX < ix + 16 && mouseY >= iy && mouseY < iy + 16)
                hoveredIngredient = stacks[0];
        }

        // The arrow starts 10 pixels past the grid's 60-pixel width and sits at the middle row's
        // height.
        int arrowX = gridX + CELL * 3 + 10;
        int arrowY = startY + CELL + 6;
        drawArrow(context, arrowX, arrowY);

        // The output slot sits 24 pixels right of the arrow on the middle row; method_51431 is
        // called only for the output, not for the ingredients.
        class_1799 output = recipe.method_8110(this.field_22787.field_1687.method_30349());
        int ox = arrowX + 24;
        int oy = startY + CELL;
        drawSlot(context, ox, oy, 18);
        context.method_51427(output, ox + 1, oy + 1);
        context.method_51431(this.field_22793, output, ox + 1, oy + 1);
        if (mouseX >= ox && mouseX < ox + 16 && mouseY >= oy && mouseY < oy + 16)
            hoveredIngredient = output;
    }

    /**
     * Single-input layout: input slot, an arrow in the label colour and the output slot in one
     * row, then a footer line with the recipe's time and XP values.
     */
    private void drawFurnaceRecipe(class_332 context, class_1874 recipe,
                                    String label, int color, int panelX, int startY, int mouseX, int mouseY) {
        // cx = panelX + 120, 40 pixels left of the panel centre: input at cx, arrow from cx + 22
        // to cx + 38, output at cx + 42, so the row spans 60 pixels.
        int cx = panelX + GUI_WIDTH / 2 - 40;

        context.method_27535(this.field_22793,
                class_2561.method_43470(label), cx, startY - 12, color);

        // Reads ingredient 0 only; when its stack array is empty, no input slot is drawn at all.
        class_1799[] inputs = recipe.method_8117().get(0).method_8105();
        if (inputs.length > 0) {
            drawSlot(context, cx, startY, 18);
            context.method_51427(inputs[0], cx + 1, startY + 1);
            if (mouseX >= cx && mouseX < cx + 16 && mouseY >= startY && mouseY < startY + 16)
                hoveredIngredient = inputs[0];
        }

        // These two fills draw an arrow: a horizontal shaft with a vertical head at its end. Fills
        // read the colour as ARGB, so the label's RGB colour is made opaque.
        context.method_25294(cx + 22, startY + 7, cx + 38, startY + 9, color | 0xFF000000);
        context.method_25294(cx + 34, startY + 3, cx + 38, startY + 13, color | 0xFF000000);

        class_1799 output = recipe.method_8110(this.field_22787.field_1687.method_30349());
        drawSlot(context, cx + 42, startY, 18);
        context.method_51427(output, cx + 43, startY + 1);
        if (mouseX >= cx + 42 && mouseX < cx + 58 && mouseY >= startY && mouseY < startY + 16)
            hoveredIngredient = output;

        // Joins method_8167 and method_8171 under the labels "ticks" and "XP", 26 pixels below the
        // slots.
        context.method_27535(this.field_22793,
                class_2561.method_43470(recipe.method_8167() + " ticks  |  +" + recipe.method_8171() + " XP"),
                cx, startY + 26, 0x666666);
    }

    /**
     * Same geometry as the furnace layout, in a fixed grey, with no hover tracking and no footer.
     */
    private void drawStonecutterRecipe(class_332 context, class_3975 recipe,
                                        int panelX, int startY, int mouseX, int mouseY) {
        int cx = panelX + GUI_WIDTH / 2 - 40;

        context.method_27535(this.field_22793,
                class_2561.method_43470("Stonecutter"), cx, startY - 12, 0xAAAAAA);

        class_1799[] inputs = recipe.method_8117().get(0).method_8105();
        if (inputs.length > 0) {
            drawSlot(context, cx, startY, 18);
            context.method_51427(inputs[0], cx + 1, startY + 1);
        }

        // Arrow fills repeat the furnace layout's shaft and head with an opaque grey.
        context.method_25294(cx + 22, startY + 7, cx + 38, startY + 9, 0xFFAAAAAA);
        context.method_25294(cx + 34, startY + 3, cx + 38, startY + 13, 0xFFAAAAAA);

        class_1799 output = recipe.method_8110(this.field_22787.field_1687.method_30349());
        drawSlot(context, cx + 42, startY, 18);
        context.method_51427(output, cx + 43, startY + 1);
    }

    /**
     * A dark fill, then 1-pixel top and left edges in a lighter colour and bottom and right edges
     * in a darker one; later fills win at the corners, giving a bevel.
     */
    private void drawSlot(class_332 context, int x, int y, int size) {
        context.method_25294(x, y, x + size, y + size, 0xFF1A1A2E);
        context.method_25294(x, y, x + size, y + 1, 0xFF334477);
        context.method_25294(x, y, x + 1, y + size, 0xFF334477);
        context.method_25294(x + size - 1, y, x + size, y + size, 0xFF222244);
        context.method_25294(x, y + size - 1, x + size, y + size, 0xFF222244);
    }

    /**
     * A 16x2 shaft with two vertical bars near its right end as the head: 10 pixels tall at x + 12
     * and 6 tall at x + 10.
     */
    private void drawArrow(class_332 context, int x, int y) {
        context.method_25294(x, y, x + 16, y + 2, 0xFF88AAFF);
        context.method_25294(x + 12, y - 4, x + 14, y + 6, 0xFF88AAFF);
        context.method_25294(x + 10, y - 2, x + 12, y + 4, 0xFF88AAFF);
    }

    /**
     * A background with alpha 0xF0, a 1-pixel border on all four sides, and a faint divider 26
     * pixels down under the header.
     */
    private void drawPanel(class_332 context, int x, int y, int w, int h) {
        context.method_25294(x, y, x + w, y + h, 0xF0080818);
        context.method_25294(x, y, x + w, y + 1, 0xFF4477FF);
        context.method_25294(x, y + h - 1, x + w, y + h, 0xFF4477FF);
        context.method_25294(x, y, x + 1, y + h, 0xFF4477FF);
        context.method_25294(x + w - 1, y, x + w, y + h, 0xFF4477FF);
        context.method_25294(x, y + 26, x + w, y + 27, 0x33FFFFFF);
    }

    @Override
    public boolean method_25421() { return false; }
}
