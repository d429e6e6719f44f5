// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Player {

    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final List<String> permissions;
    private String displayName;
    private String playerListName;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = List.of(permissions);
        displayName = playerListName = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // Name-based here; online Bukkit servers use the account's UUID.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean hasPermission(String permission) {
        // Only listed names count; Bukkit also weighs op status and defaults.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String playerListName) {
        this.playerListName = playerListName;
    }
}
