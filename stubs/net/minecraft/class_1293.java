// Stand-in for Minecraft's status effect instance (intermediary class_1293): effect, duration and amplifier.
package net.minecraft;

public class class_1293 {

    private final class_6880<class_1291> effect;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_5584() { return duration; }

    public class_6880<class_1291> method_5579() { return effect; }

    public int method_5578() { return amplifier; }

    /** Counts down one tick, unless the duration is negative (infinite); false once the effect has ended. */
    boolean tick() { return duration < 0 || --duration > 0; }
}
