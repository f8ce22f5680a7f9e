// Stand-in for Forge 1.12.2's ClientRegistry: bindings work by key code without it, and there is no controls screen to list them.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding binding) {
    }
}
