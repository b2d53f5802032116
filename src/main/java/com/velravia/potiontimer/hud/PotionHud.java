/*
 * Draws one square per effect from client.field_1724.method_6026() and lets the group be dragged
 * to a new position. render sorts the effects and lays the squares out in a row or column from the
 * config's hudX and hudY, and drawEffect paints each square's background, icon, level, timer and
 * bar as the config toggles allow. The mouse methods form a drag sequence: a press inside the
 * bounds records the grab offset, drags move hudX and hudY, and release saves the config.
 */
package com.velravia.potiontimer.hud;

import com.velravia.potiontimer.HudConfig;
import com.velravia.potiontimer.PotionTimerMod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_6880;

public class PotionHud {

    /**
     * Set by a press inside the HUD and cleared on release; drags are ignored while it is false.
     */
    private boolean dragging    = false;
    /**
     * Grab point relative to the HUD corner, so the corner follows the cursor without jumping to
     * it.
     */
    private int     dragOffsetX = 0;
    private int     dragOffsetY = 0;

    // ─────────────────────────────────────────────────────────────────────
    public void render(class_332 ctx, class_310 client) {
        if (client.field_1724 == null) return;

        if (client.field_1690.field_1842) return; // F1

        Collection<class_1293> effects = client.field_1724.method_6026();
        if (effects.isEmpty()) return;

        // Copied so sorting reorders only this local list, not the collection method_6026
        // returned.
        List<class_1293> list = new ArrayList<>(effects);
        // Sorted by method_5584, largest first, so the slot at hudX/hudY holds the largest value. An
        // infinite effect (negative duration) compares unsigned as the largest.
        list.sort((a, b) -> Integer.compareUnsigned(b.method_5584(), a.method_5584()));

        HudConfig cfg   = PotionTimerMod.config;
        // Scale applies before truncation: iconSize 32, padding 6 and scale 1.5 give size 48, pad
        // 9 and step 57, so the third icon starts 114 pixels from hudX.
        int size        = (int) (cfg.iconSize * cfg.scale);
        int pad         = (int) (cfg.padding  * cfg.scale);
        int step        = size + pad;

        for (int i = 0; i < list.size(); i++) {
            // Only one axis advances, so icons never wrap however many there are.
            int x = cfg.hudX + (cfg.horizontal ? i * step : 0);
            int y = cfg.hudY + (cfg.horizontal ? 0        : i * step);
            drawEffect(ctx, client, list.get(i), x, y, size, cfg);
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    private void drawEffect(class_332 ctx, class_310 client,
                             class_1293 effect,
                             int x, int y, int size, HudConfig cfg) {

        class_6880<class_1291> entry = effect.method_5579();
        // Integer seconds drop the fraction. For example, 219 ticks gives 10, which already counts
        // as the warning color at warnSeconds 10. An infinite effect never reaches either threshold.
        int secs  = effect.method_5584() < 0 ? Integer.MAX_VALUE : effect.method_5584() / 20;
        // Puts backgroundAlpha in the top byte as ARGB alpha, e.g. 160 gives 0xA0000000, used
        // as-is for the TRANSPARENT black fill.
        int bgAlpha = cfg.backgroundAlpha << 24;

        // ── 1. پس زمینه ────────────────────────────────────────────────
        if (cfg.iconStyle == HudConfig.IconStyle.TRANSPARENT) {
            // پس زمینه مشکی با شفافیت تنظیم‌شده، بدون بوردر
            ctx.method_25294(x, y, x + size, y + size, bgAlpha);
        } else {
            // پس‌زمینه رنگی بر اساس نوع افکت
            int effectColor = entry.comp_349().method_5556();
            // رنگ مایل به تیره برای پس‌زمینه
            int r = ((effectColor >> 16) & 0xFF) / 4;
            int g = ((effectColor >>  8) & 0xFF) / 4;
            int b = ((effectColor      ) & 0xFF) / 4;
            // With each channel quartered, 0x8040C0 becomes 0x201030, and alpha 160 makes the fill
            // 0xA0201030.
            int bgColor = bgAlpha | (r << 16) | (g << 8) | b;
            ctx.method_25294(x, y, x + size, y + size, bgColor);

            // بوردر باریک با رنگ خود افکت
            int borderColor = (0x88 << 24) | (effectColor & 0x00FFFFFF);
            // Four one-pixel strips inside the square's edges, drawn over the background at fixed
            // alpha 0x88.
            ctx.method_25294(x,         y,         x + size, y + 1,       borderColor);
            ctx.method_25294(x,         y + size-1,x + size, y + size,    borderColor);
            ctx.method_25294(x,         y,         x + 1,    y + size,    borderColor);
            ctx.method_25294(x + size-1,y,         x + size, y + size,    borderColor);
        }

        // ── 2. آیکن ────────────────────────────────────────────────────
        class_1058 sprite = client.method_18505().method_18663(entry);
        if (sprite != null) {
            // Inset an eighth of the size on each side: a 32-pixel square gets a 24-pixel icon at
            // x + 4, y + 4.
            int iconInset = size / 8;
            ctx.method_25298(x + iconInset, y + iconInset,
                    0,
                    size - iconInset * 2,
                    size - iconInset * 2,
                    sprite);
        }

        // ── 3. Amplifier (I/II/III) ─────────────────────────────────────
        if (cfg.showAmplifier && effect.method_5578() > 0) {
            // Shown as the value plus one: 1 gives II, 4 gives V, and 5 prints as 6 through
            // toRoman's default.
            String lvl = toRoman(effect.method_5578() + 1);
            ctx.method_51433(client.field_1772, lvl, x + 2, y + 2, 0xFFFFFF, true);
        }

        // ── 4. تایمر ────────────────────────────────────────────────────
        if (cfg.showTimer) {
            String timeStr = formatDuration(effect.method_5584());
            int textW = client.field_1772.method_1727(timeStr);

            // رنگ تایمر بر اساس زمان باقی‌مانده
            int timerColor = 0xFFFFFFFF;
            if (cfg.colorTimer) {
                // Urgent is tested first: with 5 and 10, 0 to 5 s is red, 6 to 10 s yellow and
                // above that green; if urgentSeconds is at least warnSeconds, yellow never
                // appears.
                if (secs <= cfg.urgentSeconds) {
                    timerColor = 0xFFFF4444; // قرمز
                } else if (secs <= cfg.warnSeconds) {
                    timerColor = 0xFFFFFF44; // زرد
                } else {
                    timerColor = 0xFF44FF44; // سبز روشن
                }
            }

            // Centred by measured text width and drawn 10 pixels above the square's bottom edge.
            ctx.method_51433(client.field_1772, timeStr,
                    x + (size - textW) / 2,
                    y + size - 10,
                    timerColor, true);
        }

        // ── 5. نوار مدت ─────────────────────────────────────────────────
        if (cfg.showBar) {
            // حداکثر به 300 ثانیه محدود می‌شه
            float maxSecs  = 300f;
            // Full at 300 s or more and for an infinite effect; 3000 ticks is 150 s, progress 0.5,
            // so a 32-pixel square gets barW (32 - 4) * 0.5 = 14.
            float progress = effect.method_5584() < 0 ? 1f
                    : Math.min(1f, effect.method_5584() / 20f / maxSecs);
            int barW = (int) ((size - 4) * progress);

            // رنگ نوار هم‌خوانی با تایمر
            int barColor;
            if (cfg.colorTimer) {
                // Same thresholds as the timer, so bar and text change color together; with
                // colorTimer off the bar is grey.
                if (secs <= cfg.urgentSeconds)     barColor = 0xFFFF4444;
                else if (secs <= cfg.warnSeconds)  barColor = 0xFFFFFF44;
                else                               barColor = 0xFF44FF44;
            } else {
                barColor = 0xFFAAAAAA;
            }

            // پس زمینه نوار
            ctx.method_25294(x + 2, y + size - 3,
                    x + 2 + (size - 4), y + size - 1,
                    0xFF222222);
            // نوار پر
            ctx.method_25294(x + 2, y + size - 3,
                    x + 2 + barW, y + size - 1,
                    barColor);
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    //  Drag & Move
    // ─────────────────────────────────────────────────────────────────────

    public boolean onMousePressed(double mx, double my) {
        HudConfig cfg = PotionTimerMod.config;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return false;

        // Same size and step arithmetic as render; a count of zero is treated as one so an empty
        // HUD still has a grab area one icon big.
        int count = client.field_1724.method_6026().size();
        if (count == 0) count = 1;
        int size = (int) (cfg.iconSize * cfg.scale);
        int step = size + (int) (cfg.padding * cfg.scale);
        int w = cfg.horizontal ? count * step : size;
        int h = cfg.horizontal ? size         : count * step;

        // Bounds are inclusive and take in the padding after the last icon, e.g. three 32-pixel
        // icons with padding 6 accept x from hudX to hudX + 114.
        if (mx >= cfg.hudX && mx <= cfg.hudX + w
         && my >= cfg.hudY && my <= cfg.hudY + h) {
            dragging    = true;
            dragOffsetX = (int) mx - cfg.hudX;
            dragOffsetY = (int) my - cfg.hudY;
            return true;
        }
        return false;
    }

    public void onMouseDragged(double mx, double my) {
        if (!dragging) return;
        // Keeps the grab offset and clamps at zero; nothing is saved until release.
        PotionTimerMod.config.hudX = Math.max(0, (int) mx - dragOffsetX);
        PotionTimerMod.config.hudY = Math.max(0, (int) my - dragOffsetY);
    }

    public void onMouseReleased() {
        // Saves once per completed drag; a release with no drag in progress writes nothing.
        if (dragging) {
            dragging = false;
            PotionTimerMod.config.save();
        }
    }

    public boolean isDragging() { return dragging; }

    // ─────────────────────────────────────────────────────────────────────
    //  Helpers
    // ─────────────────────────────────────────────────────────────────────

    private String formatDuration(int ticks) {
        // Exactly 32767 ticks, or the negative duration of an infinite effect, is shown as ∞. Other
        // values are formatted, e.g. 1500 ticks gives "1m15s" and 59 s gives "59s". Minutes are not
        // capped, so 3600 s gives "60m00s".
        if (ticks == 32767 || ticks < 0) return "∞";
        int secs = ticks / 20;
        if (secs >= 60) {
            return (secs / 60) + "m" + String.format("%02d", secs % 60) + "s";
        }
        return secs + "s";
    }

    /**
     * The caller passes at least 2, so only 2 to 5 get numerals; anything else prints as decimal
     * digits.
     */
    private String toRoman(int n) {
        return switch (n) {
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            default -> String.valueOf(n);
        };
    }
}
