// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static PluginManager pluginManager;

    public static PluginManager getPluginManager() {
        // Null until setPluginManager runs; Bukkit asks its server instead.
        return pluginManager;
    }

    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
