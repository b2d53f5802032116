/*
 * Keeps the HUD settings as public fields that other code reads and changes directly, and persists
 * them as a properties file in the Fabric config directory. load replaces each field from the
 * file, keeping its current value when the key is absent or its number cannot be parsed, and
 * writes the defaults out when no file exists. save writes every field under its own name. Read
 * and write failures are only printed to standard error, so callers get no signal that persistence
 * failed.
 */
package com.velravia.potiontimer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class HudConfig {

    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("potiontimer.properties");

    // ── Position & Layout ─────────────────────────────────────────────────
    public int hudX    = 10;
    /**
     * With hudX, the top-left corner of the first icon; dragging never sets either below zero.
     */
    public int hudY    = 10;
    /**
     * iconSize and padding are multiplied by scale and truncated before drawing.
     */
    public int iconSize = 32;
    public int padding  = 6;
    /**
     * true lines icons up left to right from hudX, false lines them up top to bottom from hudY.
     */
    public boolean horizontal = true;

    // ── HUD ───────────────────────────────────────────────────────────────
    /** true از HUD Vanilla را نگه دارد، false مخفی کند */
    public boolean showVanillaHud = false;

    // ── Icon style ────────────────────────────────────────────────────────
    public enum IconStyle { DEFAULT, TRANSPARENT }
    /**
     * TRANSPARENT draws a plain black square at backgroundAlpha with no border; DEFAULT tints the
     * square by the effect color and adds a border.
     */
    public IconStyle iconStyle = IconStyle.DEFAULT;

    // ── Display toggles ───────────────────────────────────────────────────
    public boolean showTimer     = true;
    public boolean showAmplifier = true;
    public boolean showBar       = true;
    public boolean colorTimer    = true;   // رنگ تایمر بر اساس مدت

    // ── اطلاع‌رسانی رنگ تایمر ─────────────────────────────────────────────
    /** ثانیه‌ای که رنگ به زرد تغییر می‌کند */
    public int warnSeconds   = 10;
    /** ثانیه‌ای که رنگ به قرمز تغییر می‌کند */
    public int urgentSeconds = 5;

    // ── Background ────────────────────────────────────────────────────────
    /** شفافیت پس‌زمینه icon: 0 = کاملاً شفاف، 255 = کاملاً رنگی */
    public int backgroundAlpha = 160;

    // ── Scale ─────────────────────────────────────────────────────────────
    public float scale = 1.0f;

    // ─────────────────────────────────────────────────────────────────────

    public void save() {
        try {
            // Keys must match the ones load reads; a key renamed in only one place loses that
            // setting on the next start.
            Properties p = new Properties();
            p.setProperty("hudX",            String.valueOf(hudX));
            p.setProperty("hudY",            String.valueOf(hudY));
            p.setProperty("iconSize",        String.valueOf(iconSize));
            p.setProperty("padding",         String.valueOf(padding));
            p.setProperty("horizontal",      String.valueOf(horizontal));
            p.setProperty("showVanillaHud",  String.valueOf(showVanillaHud));
            // Stored by constant name, the exact form IconStyle.valueOf accepts in load.
            p.setProperty("iconStyle",       iconStyle.name());
            p.setProperty("showTimer",       String.valueOf(showTimer));
            p.setProperty("showAmplifier",   String.valueOf(showAmplifier));
            p.setProperty("showBar",         String.valueOf(showBar));
            p.setProperty("colorTimer",      String.valueOf(colorTimer));
            p.setProperty("warnSeconds",     String.valueOf(warnSeconds));
            p.setProperty("urgentSeconds",   String.valueOf(urgentSeconds));
            p.setProperty("backgroundAlpha", String.valueOf(backgroundAlpha));
            p.setProperty("scale",           String.valueOf(scale));
            // Opening the stream replaces any existing file, and the stream is closed before the
            // catch below runs.
            try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
                p.store(out, "PotionTimer HUD config - v1.0.1");
            }
        } catch (IOException e) {
            System.err.println("[PotionTimer] Failed to save config: " + e.getMessage());
        }
    }

    public void load() {
        // On first run the defaults are written out and the fields stay as initialised.
        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }
        try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
            Properties p = new Properties();
            p.load(in);
            // Passing the field as the default keeps it when the key is missing, e.g. a file
            // without padding leaves it at 6 on a fresh instance.
            hudX            = getInt(p,   "hudX",            hudX);
            hudY            = getInt(p,   "hudY",            hudY);
            iconSize        = getInt(p,   "iconSize",        iconSize);
            padding         = getInt(p,   "padding",         padding);
            horizontal      = getBool(p,  "horizontal",      horizontal);
            showVanillaHud  = getBool(p,  "showVanillaHud",  showVanillaHud);
            // valueOf throws on an unknown or miscased name; the style then keeps its earlier value
            // and the fields after it still load.
            try {
                iconStyle   = IconStyle.valueOf(
                                      p.getProperty("iconStyle", iconStyle.name()));
            } catch (IllegalArgumentException e) { }
            showTimer       = getBool(p,  "showTimer",       showTimer);
            showAmplifier   = getBool(p,  "showAmplifier",   showAmplifier);
            showBar         = getBool(p,  "showBar",         showBar);
            colorTimer      = getBool(p,  "colorTimer",      colorTimer);
            warnSeconds     = getInt(p,   "warnSeconds",     warnSeconds);
            urgentSeconds   = getInt(p,   "urgentSeconds",   urgentSeconds);
            backgroundAlpha = getInt(p,   "backgroundAlpha", backgroundAlpha);
            scale           = getFloat(p, "scale",           scale);
        } catch (Exception e) {
            // Only opening or reading the file can fail here, and that happens before any field is
            // assigned, so all fields keep their earlier values.
            System.err.println("[PotionTimer] Failed to load config: " + e.getMessage());
        }
    }

    // ─── Helpers ─────────────────────────────────────────────────────────
    private int     getInt(Properties p, String k, int def) {
        // A missing key yields def's own text, which parses back to def; text such as "ten" or an
        // out-of-range number throws and also returns def.
        try { return Integer.parseInt(p.getProperty(k, String.valueOf(def))); }
        catch (Exception e) { return def; }
    }
    /**
     * Unlike the number helpers, a present but malformed value such as "yes" becomes false instead
     * of def, since only "true" in any case parses as true.
     */
    private boolean getBool(Properties p, String k, boolean def) {
        return Boolean.parseBoolean(p.getProperty(k, String.valueOf(def)));
    }
    private float   getFloat(Properties p, String k, float def) {
        try { return Float.parseFloat(p.getProperty(k, String.valueOf(def))); }
        catch (Exception e) { return def; }
    }
}
