// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
