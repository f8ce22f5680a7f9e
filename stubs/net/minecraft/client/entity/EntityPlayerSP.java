// Stand-in for Minecraft 1.12.2's client player: prints each chat message it receives.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world) {
        field_70170_p = world;
    }

    public void func_145747_a(ITextComponent message) {
        System.out.println("[chat] " + message.func_150260_c());
    }
}
