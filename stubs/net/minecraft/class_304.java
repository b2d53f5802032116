// Stand-in for Minecraft's key binding (intermediary class_304): a key code that counts its presses.
package net.minecraft;

public class class_304 {

    public final int code;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public void press() { presses++; }

    /** Takes one press and says whether there was one. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
