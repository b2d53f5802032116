// Stand-in for Minecraft's sprite (intermediary class_1058): only a name.
package net.minecraft;

public record class_1058(String name) {}
