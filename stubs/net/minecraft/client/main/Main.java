// Stand-in for Minecraft 1.12.2's start: loads the mod as Forge does, then plays the player's lines from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = null;
        mc.field_71441_e = null;
        mc.field_71462_r = null;
        MinecraftForge.EVENT_BUS = new EventBus();

        // The real client entry parses launch options such as the username and game directory;
        // here the only argument is the name of the mod class to load.
        Class<?> modClass = Class.forName(args[0]);
        String modid = modClass.getAnnotation(Mod.class).modid();
        try (InputStream lang = modClass.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang")) {
            I18n.translations.load(new InputStreamReader(lang, StandardCharsets.UTF_8));
        }
        Object mod = modClass.newInstance();
        for (Method method : modClass.getMethods()) {
            // Every @Mod.EventHandler method is handed an FMLInitializationEvent, whereas Forge
            // passes each handler the lifecycle event its parameter asks for.
            if (method.isAnnotationPresent(Mod.EventHandler.class)) method.invoke(mod, new FMLInitializationEvent());
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("quit"); ) {
            String[] words = line.split(" +");
            if (words[0].isEmpty()) continue;
            WorldClient world = mc.field_71441_e;
            if (world == null && !words[0].matches("join|key|tick|chat|render")) {
                System.out.println("(not in a world)");
                continue;
            }
            switch (words[0]) {
                case "join":
                    mc.field_71441_e = new WorldClient();
                    mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e);
                    MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(mc.field_71441_e));
                    break;
                case "leave":
                    MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
                    mc.field_71441_e = null;
                    mc.field_71439_g = null;
                    break;
                case "key":
                    int keyCode = Integer.parseInt(words[1]);
                    KeyBinding.func_74507_a(keyCode);
                    KeyBinding.func_74510_a(keyCode, true);
                    MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                    KeyBinding.func_74510_a(keyCode, false);
                    break;
                case "tick":
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        if (world != null) world.func_72877_b(world.func_72820_D() + 1);
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    }
                    break;
                case "sleep":
                    MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(mc.field_71439_g));
                    // The server wakes the player the next morning.
                    world.func_72877_b((world.func_72820_D() / 24000 + 1) * 24000);
                    break;
                case "chat":
                    mc.field_71462_r = mc.field_71462_r == null ? new GuiChat() : null;
                    break;
                case "render":
                    MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text());
                    break;
                default:
                    if (!line.startsWith("/")) {
                        System.out.println("(unknown line: " + line + ")");
                    } else if (ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line) == 0) {
                        mc.field_71439_g.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
                    }
            }
        }
    }
}
