// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

    private final Map<Object, Object> values = new HashMap<>();
    private final Map<Object, Object> defaults = new HashMap<>();
    private boolean copyDefaults;

    public class Options {

        public void copyDefaults(boolean value) {
            copyDefaults = value;
        }
    }

    public Options options() {
        return new Options();
    }

    /**
     * Keys are flat here: a dotted path is one key, where Bukkit splits it into nested sections.
     */
    public String getString(String path) {
        Object value = values.getOrDefault(path, defaults.get(path));
        return value == null ? null : value.toString();
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void save(File file) throws IOException {
        Map<Object, Object> written = new HashMap<>(copyDefaults ? defaults : Map.of());
        written.putAll(values);
        Files.writeString(file.toPath(), new Yaml().dump(written));
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try {
            Map<?, ?> data = new Yaml().load(Files.readString(file.toPath()));
            values.putAll(data == null ? Map.of() : data);
        } catch (RuntimeException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }
}
