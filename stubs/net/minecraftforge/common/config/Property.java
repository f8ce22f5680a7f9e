// Stand-in for Forge 1.12.2's Property: one entry of the settings file.
package net.minecraftforge.common.config;

public class Property {
    String value;

    Property(String value) {
        this.value = value;
    }

    public void set(int value) {
        this.value = String.valueOf(value);
    }

    public void set(boolean value) {
        this.value = String.valueOf(value);
    }
}
