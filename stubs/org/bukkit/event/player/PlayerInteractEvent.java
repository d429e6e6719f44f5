// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

// The clicked block is null when the air was clicked.
public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock) {
}
