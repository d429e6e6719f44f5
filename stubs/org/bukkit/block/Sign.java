// Stand-in for the Bukkit server API.
package org.bukkit.block;

public record Sign(String... getLines) {

    public String getLine(int index) {
        return getLines[index];
    }
}
