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
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] vertex : buffer.vertices) {
            box[0] = Math.min(box[0], vertex[0]);
            box[1] = Math.min(box[1], vertex[1]);
            box[2] = Math.max(box[2], vertex[0]);
            box[3] = Math.max(box[3], vertex[1]);
        }
        System.out.println(String.format("[rect] %.0f,%.0f to %.0f,%.0f color %08X", box[0], box[1], box[2], box[3], buffer.color));
    }
}
