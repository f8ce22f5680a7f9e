// Stand-in for Forge 1.12.2's Configuration: a plain settings file, "name=value" lines under "[category]".
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists()) return;
        try {
            String category = "";
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int equals = line.indexOf('=');
                if (line.startsWith("[") && line.endsWith("]")) category = line.substring(1, line.length() - 1);
                else if (equals > 0) get(category, line.substring(0, equals), line.substring(equals + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    /**
     * The comment argument is ignored; Forge's file shows it above the entry.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        try {
            return Math.max(minValue, Math.min(maxValue, Integer.parseInt(get(category, name, defaultValue).value)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // Any value other than true, in any case, reads as false here, where Forge returns the
        // default for a value that is neither true nor false.
        return Boolean.parseBoolean(get(category, name, defaultValue).value);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue));
    }

    public Property get(String category, String key, String defaultValue) {
        Map<String, Property> entries = categories.computeIfAbsent(category, name -> new LinkedHashMap<>());
        if (!entries.containsKey(key)) {
            entries.put(key, new Property(defaultValue));
            changed = true;
        }
        return entries.get(key);
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Writes no type prefixes, braces or comments, unlike Forge's format.
     */
    public void save() {
        StringBuilder text = new StringBuilder();
        categories.forEach((category, entries) -> {
            text.append('[').append(category).append("]\n");
            entries.forEach((key, property) -> text.append("    ").append(key).append('=').append(property.value).append('\n'));
        });
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
