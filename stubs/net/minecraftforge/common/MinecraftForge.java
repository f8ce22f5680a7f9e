// Stand-in for Forge 1.12.2's MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    // Not final: the stand-in client starts each game with a new bus.
    public static EventBus EVENT_BUS = new EventBus();
}
