// Stand-in for Forge 1.12.2's PlayerSleepInBedEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerSleepInBedEvent extends Event {
    private final EntityPlayer player;

    /**
     * Forge's event also takes the bed position and holds a sleep result.
     */
    public PlayerSleepInBedEvent(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }
}
