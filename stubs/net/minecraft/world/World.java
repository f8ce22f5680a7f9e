// Stand-in for Minecraft 1.12.2's World.
package net.minecraft.world;

public class World {
    public boolean field_72995_K;
    /**
     * Kept directly; the real world reads its time from its WorldInfo.
     */
    private long worldTime;

    public long func_72820_D() {
        return worldTime;
    }

    public void func_72877_b(long time) {
        worldTime = time;
    }
}
