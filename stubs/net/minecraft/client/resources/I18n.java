// Stand-in for Minecraft 1.12.2's I18n: translations from the loaded language file.
package net.minecraft.client.resources;

import java.util.Properties;

public class I18n {
    // Filled by the stand-in client from the mod's en_us.lang.
    public static final Properties translations = new Properties();

    public static String func_135052_a(String key, Object... args) {
        return String.format(translations.getProperty(key, key), args);
    }
}
