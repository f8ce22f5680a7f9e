// Stand-in for Minecraft 1.12.2's BufferBuilder: keeps the vertices of one draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    final List<double[]> vertices = new ArrayList<>();
    int color;
    private double x, y;

    public void func_181668_a(int mode, VertexFormat format) {
        vertices.clear();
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
        vertices.add(new double[] {x, y});
    }
}
