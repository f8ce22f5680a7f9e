// Stand-in for Minecraft 1.12.2's client: only the fields the mod reads.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();
    /**
     * Fixed here; the real client updates these on each window resize.
     */
    public int field_71443_c = 854;
    public int field_71440_d = 480;

    public static Minecraft func_71410_x() {
        return instance;
    }
}
