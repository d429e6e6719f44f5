/*
 * Loads per-player colors from playerColorData.yml in the plugin's data folder, copying the
 * bundled file on first run, and shares them with the sign and join listeners through
 * getCustomConfig. The file must be loaded before the listeners are registered, since both read it
 * and SignEvents saves it back.
 */
package jom.namecolorsigns;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class NameColorSigns extends JavaPlugin {

    private File customConfigFile;
    private FileConfiguration customConfig;

    @Override
    public void onEnable() {
        this.createCustomConfig();
        // Lets values that SignEvents stores with addDefault be written out on save.
        this.getCustomConfig().options().copyDefaults(true);

        Bukkit.getPluginManager().registerEvents(new SignEvents(this), this);
        Bukkit.getPluginManager().registerEvents(new JoinEvents(this), this);
    }

    public FileConfiguration getCustomConfig() {
        return customConfig;
    }

    public void saveCustomConfig() {
        try {
            getCustomConfig().save(customConfigFile);
        } catch (IOException ex) {
            // A failed save only prints, so in-memory colors stay unsaved until a later save
            // succeeds.
            System.out.println("Could not save config to " + customConfigFile);
        }
    }

    private void createCustomConfig() {
        customConfigFile = new File(getDataFolder(), "playerColorData.yml");
        if (!customConfigFile.exists()) {
            customConfigFile.getParentFile().mkdirs();
            // false keeps an existing file from being overwritten.
            saveResource("playerColorData.yml", false);
        }

        customConfig= new YamlConfiguration();
        try {
            customConfig.load(customConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            // A missing or malformed file stops enabling instead of leaving an empty store.
            throw new IllegalStateException(e);
        }
    }
}
