/*
 * Forge mod entry point: when the initialization event arrives it logs a startup line, registers a
 * HUDRenderer instance on the Forge event bus and adds CommandSetHUD as a client command. NAME
 * feeds both the @Mod annotation and the name of the shared logger.
 */
package com.example.DaysCounterMod;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
    modid = DaysCounterMod.MODID,
    name = DaysCounterMod.NAME,
    version = DaysCounterMod.VERSION
)
public class DaysCounterMod {
    public static final String MODID = "dayscountermod";
    public static final String NAME = "Days Counter Mod";
    public static final String VERSION = "1.9";

    public static final Logger logger = LogManager.getLogger(DaysCounterMod.NAME);

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        logger.info("Days Counter Mod is initializing.");
        // Constructing HUDRenderer here loads its config file, registers its key bindings and
        // commands, and subscribes the new instance, so all of that happens at init time.
        MinecraftForge.EVENT_BUS.register(new HUDRenderer());

        // Register the HUD client command
        ClientCommandHandler.instance.func_71560_a(new CommandSetHUD());
    }
}
