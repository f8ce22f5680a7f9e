// Stand-in for Forge 1.12.2's ClientRegistry: no controls screen to list bindings in.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding binding) {
    }
}
