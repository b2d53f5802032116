/*
 * Shows a dimmed full-screen overlay on which the player drags the potion HUD to a new position.
 * Render draws the live HUD through PotionTimerMod.hud, then the hint lines, then the widgets.
 * Press, drag and release events go to the HUD's mouse handlers, so the HUD tracks its own drag
 * state. Done returns to the parent screen.
 */
package com.velravia.potiontimer.screen;

import com.velravia.potiontimer.PotionTimerMod;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class MoveHudScreen extends class_437 {

    private final class_437 parent;

    public MoveHudScreen(class_437 parent) {
        super(class_2561.method_43470("Move Potion HUD"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int cx = field_22789 / 2;
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn ->
                this.field_22787.method_1507(parent)
        ).method_46434(cx - 40, field_22790 - 36, 80, 24).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Semi-transparent overlay so live HUD is still visible
        ctx.method_25294(0, 0, field_22789, field_22790, 0x88000000);

        // Draw the actual HUD so position is visible while moving
        PotionTimerMod.hud.render(ctx, this.field_22787);

        ctx.method_27534(field_22793,
                class_2561.method_43470("§eDrag the potion HUD to reposition it"),
                field_22789 / 2, 12, 0xFFFFFF);
        ctx.method_27534(field_22793,
                class_2561.method_43470("§7Scale: " + PotionTimerMod.config.scale + "  Size: " + PotionTimerMod.config.iconSize + "px"),
                field_22789 / 2, 24, 0xAAAAAA);

        // Called last, so the Done button draws over the overlay and the HUD.
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A drag starts only when no widget handled the click, so pressing Done does not also grab
        // the HUD.
        if (!super.method_25402(mouseX, mouseY, button)) {
            PotionTimerMod.hud.onMousePressed(mouseX, mouseY);
        }
        // Returns true whether or not a drag started, so every click counts as handled.
        return true;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dX, double dY) {
        // Passes absolute cursor coordinates for any button, and the dX/dY deltas go unused.
        PotionTimerMod.hud.onMouseDragged(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // The HUD is told about the release before the base class handles it.
        PotionTimerMod.hud.onMouseReleased();
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() { return false; }
}
