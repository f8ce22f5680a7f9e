// Stand-in for Minecraft 1.12.2's Tessellator: prints each quad drawn as a rectangle.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() {
        return instance;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    public void func_78381_a() {
        System.out.println(String.format("[rect] %.0f,%.0f to %.0f,%.0f color %08X", buffer.left, buffer.top, buffer.right, buffer.bottom, buffer.color));
    }
}
