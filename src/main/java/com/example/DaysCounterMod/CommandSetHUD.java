package com.example.DaysCounterMod;

import net.minecraft.client.resources.I18n;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

// Command for setting the HUD position of the current HUD style
public class CommandSetHUD extends CommandBase {

    public String func_71517_b() {
        return "sethud";
    }

    public String func_71518_a(ICommandSender sender) {
        return I18n.func_135052_a("command.sethud.usage");
    }

    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Exactly two whole numbers; rendering keeps the HUD on screen, so no range check here.
        if (args.length != 2) {
            sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.sethud.invalid_usage")));
            return;
        }

        try {
            int x = Integer.parseInt(args[0]);
            int y = Integer.parseInt(args[1]);

            // The position goes to whichever style is active now.
            if (HUDRenderer.transparentStyle) {
                HUDRenderer.transparentHudX = x;
                HUDRenderer.transparentHudY = y;
            } else {
                HUDRenderer.defaultHudX = x;
                HUDRenderer.defaultHudY = y;
            }
            sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.sethud.success", x, y)));

            HUDRenderer.saveConfig();
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString(I18n.func_135052_a("command.sethud.invalid_format")));
        }
    }

    public int func_82362_a() {
        return 0;
    }
}
