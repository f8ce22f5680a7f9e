// Stand-in for Minecraft 1.12.2's BufferBuilder: keeps the corners and colour of one draw.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    double left, top, right, bottom;
    int color;
    private double x, y;

    /**
     * Ignores both arguments and keeps only a bounding box, not the vertices the real builder
     * stores.
     */
    public void func_181668_a(int mode, VertexFormat format) {
        left = top = Double.MAX_VALUE;
        right = bottom = -Double.MAX_VALUE;
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        return this;
    }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) {
        color = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
        return this;
    }

    public void func_181675_d() {
        left = Math.min(left, x);
        top = Math.min(top, y);
        right = Math.max(right, x);
        bottom = Math.max(bottom, y);
    }
}
