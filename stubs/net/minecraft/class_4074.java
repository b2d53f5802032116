// Stand-in for Minecraft's status effect sprite manager (intermediary class_4074): a sprite named after the effect.
package net.minecraft;

public class class_4074 {
    public class_1058 method_18663(class_6880<class_1291> effect) {
        return new class_1058(effect.comp_349().name);
    }
}
