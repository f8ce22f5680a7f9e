// Stand-in for Minecraft 1.12.2's GlStateManager: no GL here.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179147_l() {
    }

    public static void func_179090_x() {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179098_w() {
    }

    public static void func_179084_k() {
    }
}
