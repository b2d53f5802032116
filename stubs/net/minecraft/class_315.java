// Stand-in for Minecraft's game options (intermediary class_315): only the HUD-hidden flag that F1 toggles.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
