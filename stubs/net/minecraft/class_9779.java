// Stand-in for Minecraft's render tick counter (intermediary class_9779): carries nothing here.
package net.minecraft;

public class class_9779 {}
