/*
 * Builds a settings screen that edits the shared PotionTimerMod.config object. Each toggle button
 * flips one option, relabels itself and saves at once. The numeric text fields change the config
 * only when Apply or Done runs applyFields, which clamps the values and saves. Render draws the
 * field labels and the last status message. Done returns to the parent screen, and Move HUD opens
 * MoveHudScreen with this screen as its parent.
 */
package com.velravia.potiontimer.screen;

import com.velravia.potiontimer.HudConfig;
import com.velravia.potiontimer.PotionTimerMod;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {

    private final class_437 parent;
    /**
     * Set only in the setup method, so the label helpers and applyFields need that method to have
     * run first.
     */
    private HudConfig cfg;

    // Buttons
    private class_4185 btnLayout, btnStyle, btnTimer, btnAmplifier, btnBar, btnColorTimer, btnVanilla;
    // Text fields
    private class_342 fieldIconSize, fieldPadding, fieldWarn, fieldUrgent, fieldAlpha, fieldScale;
    // Status
    private String status = "";

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("PotionTimer Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Read again on every setup, so this screen always edits whatever object
        // PotionTimerMod.config holds at that moment.
        cfg = PotionTimerMod.config;
        // Buttons are centred at cx - bw / 2; for example, a width of 400 gives cx 200 and a
        // button x of 120.
        int cx = field_22789 / 2;
        int y = 20;
        int bw = 160, bh = 20;

        // ── Toggle buttons ──────────────────────────────────────────────────────
        btnLayout = add(class_4185.method_46430(class_2561.method_43470(layoutLabel()), btn -> {
            // Each toggle changes its setting, rebuilds its own label from the new value and saves
            // immediately, unlike the numeric fields.
            cfg.horizontal = !cfg.horizontal;
            btn.method_25355(class_2561.method_43470(layoutLabel()));
            cfg.save();
        }).method_46434(cx - bw / 2, y, bw, bh).method_46431());
        // Each step of 24 is the 20-pixel button height plus a 4-pixel gap.
        y += 24;

        btnStyle = add(class_4185.method_46430(class_2561.method_43470(styleLabel()), btn -> {
            // Two-state cycle: any value other than DEFAULT switches back to DEFAULT.
            cfg.iconStyle = cfg.iconStyle == HudConfig.IconStyle.DEFAULT
                    ? HudConfig.IconStyle.TRANSPARENT : HudConfig.IconStyle.DEFAULT;
            btn.method_25355(class_2561.method_43470(styleLabel()));
            cfg.save();
        }).method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += 24;

        btnTimer = add(class_4185.method_46430(class_2561.method_43470(timerLabel()), btn -> {
            cfg.showTimer = !cfg.showTimer;
            btn.method_25355(class_2561.method_43470(timerLabel()));
            cfg.save();
        }).method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += 24;

        btnColorTimer = add(class_4185.method_46430(class_2561.method_43470(colorLabel()), btn -> {
            cfg.colorTimer = !cfg.colorTimer;
            btn.method_25355(class_2561.method_43470(colorLabel()));
            cfg.save();
        }).method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += 24;

        btnAmplifier = add(class_4185.method_46430(class_2561.method_43470(ampLabel()), btn -> {
            cfg.showAmplifier = !cfg.showAmplifier;
            btn.method_25355(class_2561.method_43470(ampLabel()));
            cfg.save();
        }).method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += 24;

        btnBar = add(class_4185.method_46430(class_2561.method_43470(barLabel()), btn -> {
            cfg.showBar = !cfg.showBar;
            btn.method_25355(class_2561.method_43470(barLabel()));
            cfg.save();
        }).method_46434(cx - bw / 2, y, bw, bh).method_46431());
        y += 24;

        btnVanilla = add(class_4185.method_46430(class_2561.method_43470(vanillaLabel()), btn -> {
            cfg.showVanillaHud = !cfg.showVanillaHud;
            btn.method_25355(class_2561.method_43470(vanillaLabel()));
            cfg.save();
        }).method_46434(cx - bw / 2, y, bw, bh).method_46431());
        // With seven toggles, the field rows start at 20 + 6*24 + 30 = 194. The labels in render
        // use a fixed startY instead of this y, so adding a toggle or changing the spacing moves
        // the fields away from their labels.
        y += 30;

        // ── Numeric fields ──────────────────────────────────────────────────────
        int fx = cx + 10, fw = 60, fh = 18;

        // Fields are prefilled with the current values, and edits do nothing until applyFields
        // runs.
        fieldIconSize = addField(fx, y, fw, fh, String.valueOf(cfg.iconSize));
        y += 22;
        fieldPadding = addField(fx, y, fw, fh, String.valueOf(cfg.padding));
        y += 22;
        fieldScale = addField(fx, y, fw, fh, String.valueOf(cfg.scale));
        y += 22;
        fieldAlpha = addField(fx, y, fw, fh, String.valueOf(cfg.backgroundAlpha));
        y += 22;
        fieldWarn = addField(fx, y, fw, fh, String.valueOf(cfg.warnSeconds));
        y += 22;
        fieldUrgent = addField(fx, y, fw, fh, String.valueOf(cfg.urgentSeconds));
        // The action row lands at 194 + 5*22 + 30 = 334.
        y += 30;

        // ── Action buttons ──────────────────────────────────────────────────────
        add(class_4185.method_46430(class_2561.method_43470("Apply"), btn -> applyFields())
                .method_46434(cx - 80, y, 70, 20).method_46431());

        add(class_4185.method_46430(class_2561.method_43470("Done"), btn -> {
            // If parsing fails, the screen still switches to the parent, and the error status goes
            // unseen.
            applyFields();
            this.field_22787.method_1507(parent);
        }).method_46434(cx + 10, y, 70, 20).method_46431());

        add(class_4185.method_46430(class_2561.method_43470("Move HUD"), btn ->
                this.field_22787.method_1507(new MoveHudScreen(this))
        ).method_46434(cx - 40, y + 24, 80, 20).method_46431());
    }

    /**
     * Generic, so each button keeps its concrete type when it is stored in a field.
     */
    private <T extends class_339> T add(T widget) {
        method_37063(widget);
        return widget;
    }

    private class_342 addField(int x, int y, int w, int h, String val) {
        class_342 f = new class_342(field_22793, x, y, w, h, class_2561.method_43470(""));
        f.method_1880(8);
        f.method_1852(val);
        method_37063(f);
        return f;
    }

    private void applyFields() {
        // Fields are parsed in order, so a bad entry in a later field leaves earlier values
        // already set in cfg, while save is skipped.
        try {
            // Each value is clamped to a range; for example, icon size "100" becomes min(64,100) =
            // 64, and "5" becomes max(16,5) = 16.
            cfg.iconSize        = Math.max(16, Math.min(64,   Integer.parseInt(fieldIconSize.method_1882().trim())));
            cfg.padding         = Math.max(0,  Math.min(32,   Integer.parseInt(fieldPadding.method_1882().trim())));
            cfg.scale           = Math.max(0.5f, Math.min(3f, Float.parseFloat(fieldScale.method_1882().trim())));
            cfg.backgroundAlpha = Math.max(0,  Math.min(255,  Integer.parseInt(fieldAlpha.method_1882().trim())));
            // The warn and urgent values are only floored at 1, and nothing relates one to the
            // other.
            cfg.warnSeconds     = Math.max(1,  Integer.parseInt(fieldWarn.method_1882().trim()));
            cfg.urgentSeconds   = Math.max(1,  Integer.parseInt(fieldUrgent.method_1882().trim()));
            cfg.save();
            // Status text uses section-sign formatting codes: §a shows green and §c shows red.
            status = "§aSaved!";
        } catch (NumberFormatException e) {
            status = "§cInvalid value — check your numbers.";
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The base render draws the background, then the widgets; the text paints over them.
        super.method_25394(ctx, mouseX, mouseY, delta);

        int cx = field_22789 / 2;
        ctx.method_27534(field_22793,
                class_2561.method_43470("§6§lPotionTimer §7v1.0.1 Config"), cx, 6, 0xFFFFFF);

        // Labels beside fields
        int startY = 196;
        // Labels sit at cx-110, to the left of the fields at cx+10. They step 22 like the fields,
        // and the +3 aligns the text vertically with each box.
        int lx = cx - 110;
        ctx.method_27535(field_22793, class_2561.method_43470("§fIcon Size:"),         lx, startY + 3,       0xFFFFFF);
        ctx.method_27535(field_22793, class_2561.method_43470("§fPadding:"),            lx, startY + 3 + 22,  0xFFFFFF);
        ctx.method_27535(field_22793, class_2561.method_43470("§fScale:"),              lx, startY + 3 + 44,  0xFFFFFF);
        ctx.method_27535(field_22793, class_2561.method_43470("§fBG Alpha (0-255):"),   lx, startY + 3 + 66,  0xFFFFFF);
        ctx.method_27535(field_22793, class_2561.method_43470("§fWarn Secs:"),          lx, startY + 3 + 88,  0xFFFFFF);
        ctx.method_27535(field_22793, class_2561.method_43470("§fUrgent Secs:"),        lx, startY + 3 + 110, 0xFFFFFF);

        // The status field is not cleared during setup, so the last message stays until the next
        // apply.
        if (!status.isEmpty())
            ctx.method_27534(field_22793, class_2561.method_43470(status), cx, field_22790 - 10, 0xFFFFFF);
    }

    /**
     * The label helpers read cfg, so they return text that matches the current value after each
     * toggle.
     */
    private String layoutLabel() {
        return "Layout: " + (cfg.horizontal ? "§aHorizontal" : "§bVertical");
    }

    private String styleLabel() {
        return "Icon Style: " + (cfg.iconStyle == HudConfig.IconStyle.DEFAULT ? "§aDefault" : "§bTransparent");
    }

    private String timerLabel() {
        return "Show Timer: " + (cfg.showTimer ? "§aON" : "§cOFF");
    }

    private String colorLabel() {
        return "Color Timer: " + (cfg.colorTimer ? "§aON" : "§cOFF");
    }

    private String ampLabel() {
        return "Show Level: " + (cfg.showAmplifier ? "§aON" : "§cOFF");
    }

    private String barLabel() {
        return "Show Bar: " + (cfg.showBar ? "§aON" : "§cOFF");
    }

    private String vanillaLabel() {
        return "Vanilla HUD: " + (cfg.showVanillaHud ? "§aON" : "§cOFF");
    }
}
