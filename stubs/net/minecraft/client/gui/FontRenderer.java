// Stand-in for Minecraft 1.12.2's FontRenderer: prints each text drawn.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public int func_175063_a(String text, float x, float y, int color) {
        System.out.println(String.format("[text] \"%s\" at %d,%d color %06X", text, (int) x, (int) y, color));
        return (int) x + func_78256_a(text);
    }
}
