// Stand-in for Minecraft 1.12.2's KeyBinding: presses and held state driven by key code.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> bindings = new ArrayList<>();
    private final int keyCode;
    private int pressTime;
    private boolean pressed;

    /**
     * Description and category are dropped, unlike the real binding, which keeps them for the
     * controls screen.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        bindings.add(this);
    }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : bindings) if (binding.keyCode == keyCode) binding.pressTime++;
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding binding : bindings) if (binding.keyCode == keyCode) binding.pressed = pressed;
    }
}
