/*
 * Draws a client-side day counter on the game overlay, either as bare text or as a 100-pixel
 * progress bar with the text on top, and posts chat messages when a new day starts. Settings live
 * in static fields that the constructor fills from config/dayscountermod.cfg, that the key handler
 * and the two nested chat commands change, and that saveConfig writes back. The constructor must
 * run before saveConfig is called, because it creates the shared Configuration. Per-instance
 * fields carry the last announced day and a sleep flag between client ticks, and both are reset
 * when a client world unloads.
 */
package com.example.DaysCounterMod;

import java.io.File;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = DaysCounterMod.MODID, value = Side.CLIENT)
public class HUDRenderer {
    // HUD state
    public static boolean hudEnabled;
    private static KeyBinding toggleHUDKey;
    /**
     * Each move key shifts the position of whichever style is active by 5 scaled pixels per key
     * event, so the two styles keep separate positions.
     */
    private static KeyBinding moveHUDUpKey, moveHUDDownKey, moveHUDLeftKey, moveHUDRightKey;
    private static KeyBinding toggleStyleKey;

    // Position for default style
    public static int defaultHudX, defaultHudY;

    // Position for transparent style
    public static int transparentHudX, transparentHudY;

    // Style setting: true for transparent, false for default
    public static boolean transparentStyle;

    // Transparent style font color
    public static int transparentFontColor = 0xFF0000; // Default red

    // Default style font color
    public static int defaultFontColor = 0xFFFFFF; // Default white like minecraft text

    // New day messages feature
    public static boolean newDayMessages;

    // First load flag
    private boolean messageSent = false;

    // Configuration
    private static Configuration config;

    // Day tracking
    private long lastDay = -1;
    /**
     * Shared by every instance; it only picks which of the five new-day saying keys is shown.
     */
    private static final Random random = new Random();
    /**
     * Set by onPlayerSleep and consumed by onClientTick, so a sleep that moves the time past a day
     * boundary without landing exactly on it still produces a message; cleared after a message and
     * on world unload.
     */
    private boolean playerSlept = false;

    /**
     * Order matters here: config must be assigned and loaded before the key bindings read their
     * codes from it and before any registered command can reach saveConfig, which uses the static
     * config.
     */
    public HUDRenderer() {
        // Load configuration
        File configFile = new File("config/dayscountermod.cfg");
        config = new Configuration(configFile);
        loadConfig();

        // Register keybindings
        toggleHUDKey = new KeyBinding("key.toggleHUD", config.getInt("toggleHUDKey", "Keybindings", 35, 0, 255, "Key to toggle HUD"), "key.categories.misc");
        // Key codes come from the Keybindings category, each limited to 0..255, with the number in
        // the call used when the entry is missing; saveConfig never writes these entries back.
        moveHUDUpKey = new KeyBinding("key.moveHUDUp", config.getInt("moveHUDUpKey", "Keybindings", 200, 0, 255, "Key to move HUD up"), "key.categories.misc");
        moveHUDDownKey = new KeyBinding("key.moveHUDDown", config.getInt("moveHUDDownKey", "Keybindings", 208, 0, 255, "Key to move HUD down"), "key.categories.misc");
        moveHUDLeftKey = new KeyBinding("key.moveHUDLeft", config.getInt("moveHUDLeftKey", "Keybindings", 203, 0, 255, "Key to move HUD left"), "key.categories.misc");
        moveHUDRightKey = new KeyBinding("key.moveHUDRight", config.getInt("moveHUDRightKey", "Keybindings", 205, 0, 255, "Key to move HUD right"), "key.categories.misc");
        toggleStyleKey = new KeyBinding("key.toggleStyle", config.getInt("toggleStyleKey", "Keybindings", 36, 0, 255, "Key to toggle HUD style"), "key.categories.misc");

        ClientRegistry.registerKeyBinding(toggleHUDKey);
        ClientRegistry.registerKeyBinding(moveHUDUpKey);
        ClientRegistry.registerKeyBinding(moveHUDDownKey);
        ClientRegistry.registerKeyBinding(moveHUDLeftKey);
        ClientRegistry.registerKeyBinding(moveHUDRightKey);
        ClientRegistry.registerKeyBinding(toggleStyleKey);

        // Register commands
        ClientCommandHandler.instance.func_71560_a(new DaysColorCommand());
        ClientCommandHandler.instance.func_71560_a(new CommandSetHUD());
        ClientCommandHandler.instance.func_71560_a(new CommandDayMessages());

        // Subscribing the instance lets its non-static handlers receive events, and the
        // day-tracking state they share lives on this object.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void loadConfig() {
        // Each getter below returns the stored value or falls back to the given default, with ints
        // kept in their stated range (positions 0..1000, colors 0x000000..0xFFFFFF); the file is
        // rewritten only when hasChanged reports a change, for example after missing entries were
        // added.
        config.load();
        hudEnabled = config.getBoolean("hudEnabled", "General", true, "Enable HUD by default");
        defaultHudX = config.getInt("defaultHudX", "General", 50, 0, 1000, "Default style X position");
        defaultHudY = config.getInt("defaultHudY", "General", 50, 0, 1000, "Default style Y position");
        transparentHudX = config.getInt("transparentHudX", "General", 50, 0, 1000, "Transparent style X position");
        transparentHudY = config.getInt("transparentHudY", "General", 50, 0, 1000, "Transparent style Y position");
        transparentStyle = config.getBoolean("transparentStyle", "General", false, "Use transparent HUD style by default");
        transparentFontColor = config.getInt("transparentFontColor", "General", 0xFF0000, 0x000000, 0xFFFFFF, "Font color for transparent HUD style (hex)");
        defaultFontColor = config.getInt("defaultFontColor", "General", 0xFFFFFF, 0x000000, 0xFFFFFF, "Font color for default HUD style (hex)");
        newDayMessages = config.getBoolean("newDayMessages", "General", true, "Show new day messages in chat");
        if (config.hasChanged()) {
            config.save();
        }
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Key handling is skipped until the player exists and while a GuiChat screen is open,
        // so typing in chat does not trigger these bindings.
        if (mc.field_71439_g == null || mc.field_71462_r instanceof GuiChat) return;

        // Toggles flip their flag, report the new state in chat through localized keys and persist
        // at once; they work even while the HUD is hidden, unlike the move keys below.
        if (toggleHUDKey.func_151468_f()) {
            hudEnabled = !hudEnabled;
            mc.field_71439_g.func_145747_a(new TextComponentString(I18n.func_135052_a("message.hud_toggle", hudEnabled ? I18n.func_135052_a("message.enabled") : I18n.func_135052_a("message.disabled"))));
            saveConfig();
        }

        if (toggleStyleKey.func_151468_f()) {
            transparentStyle = !transparentStyle;
            mc.field_71439_g.func_145747_a(new TextComponentString(I18n.func_135052_a("message.style_toggle", transparentStyle ? I18n.func_135052_a("message.transparent") : I18n.func_135052_a("message.default"))));
            saveConfig();
        }

        // Moves apply only to the active style and only while the HUD is shown, and nothing bounds
        // them here: pressing left ten times from x=20 stores -30, which rendering then clamps to
        // 0 on screen.
        if (hudEnabled) {
            if (moveHUDUpKey.func_151470_d()) {
                if (transparentStyle) transparentHudY -= 5;
                else defaultHudY -= 5;
                saveConfig();
            }
            if (moveHUDDownKey.func_151470_d()) {
                if (transparentStyle) transparentHudY += 5;
                else defaultHudY += 5;
                saveConfig();
            }
            if (moveHUDLeftKey.func_151470_d()) {
                if (transparentStyle) transparentHudX -= 5;
                else defaultHudX -= 5;
                saveConfig();
            }
            if (moveHUDRightKey.func_151470_d()) {
                if (transparentStyle) transparentHudX += 5;
                else defaultHudX += 5;
                saveConfig();
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onWorldLoad(WorldEvent.Load event) {
        Minecraft mc = Minecraft.func_71410_x();
        // messageSent is per instance and is not reset on unload, so the welcome appears once; if
        // the player does not exist yet when the load event fires, nothing is sent and a later
        // load can still send it.
        if (event.getWorld().field_72995_K && mc.field_71439_g != null && !messageSent) {
            mc.field_71439_g.func_145747_a(new TextComponentString(I18n.func_135052_a("message.welcome")));
            messageSent = true;
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onWorldUnload(WorldEvent.Unload event) {
        // Persists settings and resets day tracking, so the next world starts with lastDay at -1
        // and no pending sleep and its first qualifying tick announces a day.
        if (event.getWorld().field_72995_K) {
            saveConfig();
            lastDay = -1;
            playerSlept = false;
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks arrive in both START and END phases; handling only END runs the check once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        // New-day messages also stop while the HUD is hidden, because hudEnabled is checked here
        // as well.
        if (mc.field_71441_e == null || mc.field_71439_g == null || !hudEnabled) return;

        // Day tracking
        if (newDayMessages) {
            long worldTime = mc.field_71441_e.func_72820_D();
            long currentDay = worldTime / 24000;

            // Example: at worldTime 48000, currentDay is 2 and 48000 % 24000 is 0, so with lastDay
            // at 1 a message is sent and lastDay becomes 2; later ticks that day see currentDay
            // equal to lastDay and stay quiet. If time skips past a boundary without landing on a
            // multiple of 24000, only a pending sleep flag triggers the message.
            if (currentDay != lastDay && (worldTime % 24000 == 0 || playerSlept)) {
                sendNewDayMessage(mc.field_71439_g);
                lastDay = currentDay;
                playerSlept = false; // Reset sleep flag
            }
        }
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onPlayerSleep(PlayerSleepInBedEvent event) {
        // Only sleep events whose world has field_72995_K set count, and only while new-day
        // messages are on, so no flag is left pending while the feature is off.
        if (event.getEntityPlayer().field_70170_p.field_72995_K && newDayMessages) {
            playerSlept = true;
        }
    }

    private void sendNewDayMessage(EntityPlayer player) {
        // nextInt(5) yields 0..4, so the saying keys used are new_day_saying_0 through
        // new_day_saying_4.
        String sayingKey = "message.new_day_saying_" + random.nextInt(5);
        player.func_145747_a(new TextComponentString(I18n.func_135052_a(sayingKey)));
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onRenderGameOverlay(RenderGameOverlayEvent.Text event) {
        if (!hudEnabled) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;

        long worldTime = mc.field_71441_e.func_72820_D();
        // Same day index as the tick handler, e.g. worldTime 100000 gives day 4.
        long days = worldTime / 24000;

        // Screen size is taken in scaled GUI units, the same space the stored HUD positions and
        // the 5-pixel moves use.
        ScaledResolution res = new ScaledResolution(mc);
        int screenWidth = res.func_78326_a();
        int screenHeight = res.func_78328_b();

        int progressBarWidth = 100;
        int progressBarHeight = 10;
        // Measured here only to clamp the transparent style's position; renderText measures the
        // same string again for centering.
        int textWidth = mc.field_71466_p.func_78256_a(I18n.func_135052_a("hud.day", days));
        // The bar fills one pixel per day and saturates at 100 days: day 37 fills 37 of 100
        // pixels, day 250 fills all 100.
        int filledWidth = (int)(Math.min(days, 100) * progressBarWidth / 100);

        // Positions are clamped so the drawn area stays on screen without changing the stored
        // fields: with a 427-wide screen, 40-wide text and transparentHudX 500, x becomes min(387,
        // 500) = 387, and a negative stored value becomes 0.
        if (transparentStyle) {
            // Transparent style: just text
            int x = Math.max(0, Math.min(screenWidth - textWidth, transparentHudX));
            int y = Math.max(0, Math.min(screenHeight - mc.field_71466_p.field_78288_b, transparentHudY));
            // The box passed is exactly the text's own size, so renderText's centering offsets
            // come out as 0 and the text starts at x, y.
            renderText(mc, x, y, textWidth, mc.field_71466_p.field_78288_b, days, transparentFontColor);
        } else {
            // Default style: bar with outline
            int x = Math.max(0, Math.min(screenWidth - progressBarWidth, defaultHudX));
            // The bar clamps against its fixed 100x10 size rather than the text width. Drawing
            // order below matters: the outline extends 1 pixel past the bar on every side, then
            // background, fill and finally text are painted over it.
            int y = Math.max(0, Math.min(screenHeight - progressBarHeight, defaultHudY));

            // Draw custom rectangle for outline with black color
            drawRect(x - 1, y - 1, x + progressBarWidth + 1, y + progressBarHeight + 1, 0xFF000000);
            // Draw custom background rectangle with transparency
            drawRect(x, y, x + progressBarWidth, y + progressBarHeight, 0x80000000); // 50% transparent black
            // Draw custom filled rectangle for the progress bar
            drawRect(x, y, x + filledWidth, y + progressBarHeight, 0xFF00FF00); // Green progress bar

            // Render text on top
            renderText(mc, x, y, progressBarWidth, progressBarHeight, days, defaultFontColor);
        }
    }

    /**
     * Centers the localized day string in the given box: for a 100-wide box and 30-wide text,
     * dayTextX = x + 35; the vertical offset uses field_78288_b the same way and goes negative
     * when the box is shorter than that value.
     */
    private void renderText(Minecraft mc, int x, int y, int width, int height, long days, int textColor) {
        String dayText = I18n.func_135052_a("hud.day", days);
        int dayTextWidth = mc.field_71466_p.func_78256_a(dayText);
        int dayTextX = x + (width - dayTextWidth) / 2;
        int dayTextY = y + (height - mc.field_71466_p.field_78288_b) / 2;
        mc.field_71466_p.func_175063_a(dayText, dayTextX, dayTextY, textColor);
    }

    // Custom drawRect method for drawing rectangles within the game HUD with alpha transparency
    private void drawRect(int left, int top, int right, int bottom, int color) {
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();

        // State is switched before drawing and switched back afterwards, so the text drawn after
        // these rectangles does not inherit these settings.
        GlStateManager.func_179147_l();          // Enable alpha blending
        GlStateManager.func_179090_x();          // Disable texturing
        GlStateManager.func_179120_a(770, 771, 1, 0); // Set blending function for alpha transparency

        // Extract alpha, red, green, and blue components from the color
        float a = (color >> 24 & 0xFF) / 255.0F; // Alpha
        // The & 0xFF masks matter for colors with the top bit set: 0x80000000 is a negative int,
        // yet the alpha shift above still gives 0x80 after masking, so alpha is 128/255 ≈ 0.50
        // while these three channels come out 0.
        float r = (color >> 16 & 0xFF) / 255.0F; // Red
        float g = (color >> 8 & 0xFF) / 255.0F;  // Green
        float b = (color & 0xFF) / 255.0F;       // Blue

        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f); // 7 = GL_QUADS
        // The four corners share one color and go left-bottom, right-bottom, right-top, left-top,
        // forming a single quad at depth 0 that spans left..right and top..bottom.
        buffer.func_181662_b(left, bottom, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(right, bottom, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(right, top, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        buffer.func_181662_b(left, top, 0.0D).func_181666_a(r, g, b, a).func_181675_d();
        tessellator.func_78381_a();

        GlStateManager.func_179098_w();          // Re-enable texturing
        GlStateManager.func_179084_k();          // Disable alpha blending
    }

    /**
     * Writes every setting field into its General property and saves the file; positions and
     * colors are written exactly as held, so unclamped values from the move keys are stored as
     * they are. Needs the constructor to have run, since config is only assigned there.
     */
    public static void saveConfig() {
        config.get("General", "hudEnabled", true).set(hudEnabled);
        config.get("General", "defaultHudX", 50).set(defaultHudX);
        config.get("General", "defaultHudY", 50).set(defaultHudY);
        config.get("General", "transparentHudX", 50).set(transparentHudX);
        config.get("General", "transparentHudY", 50).set(transparentHudY);
        config.get("General", "transparentStyle", false).set(transparentStyle);
        config.get("General", "transparentFontColor", 0xFF0000).set(transparentFontColor);
        config.get("General", "defaultFontColor", 0xFFFFFF).set(defaultFontColor);
        config.get("General", "newDayMessages", true).set(newDayMessages);
        config.save();
    }

    // Command for setting font color based on current HUD style
    private static class DaysColorCommand extends CommandBase {

        public String func_71517_b() {
            return "dayscolor";
        }

        public String func_71518_a(ICommandSender sender) {
            return I18n.func_135052_a("command.dayscolor.usage");
        }

        /**
         * Parses the single argument as hex without a prefix: "ff8800" gives 0xFF8800; "-1" parses
         * to -1 and fails the range check; "1000000" is 0x1000000 and fails too; "0xff", "zz" or a
         * value too large for int throws NumberFormatException and gets the format message.
         */
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (args.length != 1) {
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.invalid_usage")));
                return;
            }

            try {
                int color = Integer.parseInt(args[0], 16);
                if (color < 0x000000 || color > 0xFFFFFF) {
                    sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.invalid_range")));
                    return;
                }

                // The color goes to whichever style is active at that moment, and the success
                // message echoes the argument as typed rather than the parsed value.
                if (transparentStyle) {
                    transparentFontColor = color;
                    sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.success_transparent", args[0])));
                } else {
                    defaultFontColor = color;
                    sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.success_default", args[0])));
                }

                // Reached only after a valid color was stored; every failure path returns or lands
                // in the catch first.
                saveConfig();
            } catch (NumberFormatException e) {
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.dayscolor.invalid_format")));
            }
        }

        public int func_82362_a() {
            return 0;
        }
    }

    private static class CommandDayMessages extends CommandBase {

        public String func_71517_b() {
            return "daymessages";
        }

        public String func_71518_a(ICommandSender sender) {
            return I18n.func_135052_a("command.daymessages.usage");
        }

        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            // Accepts exactly one argument, "on" or "off" in any letter case; anything else,
            // including no argument, shows the usage error and leaves the setting unchanged.
            if (args.length != 1 || (!args[0].equalsIgnoreCase("on") && !args[0].equalsIgnoreCase("off"))) {
                sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.daymessages.invalid_usage")));
                return;
            }
            // Switching messages off leaves lastDay and any pending sleep flag in HUDRenderer as
            // they are, so a flag set earlier can still fire once messages are back on.
            newDayMessages = args[0].equalsIgnoreCase("on");
            saveConfig();
            sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.daymessages.success",
                    newDayMessages ? I18n.func_135052_a("message.enabled") : I18n.func_135052_a("message.disabled"))));
        }

        public int func_82362_a() {
            return 0;
        }
    }
}
