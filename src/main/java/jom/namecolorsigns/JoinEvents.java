package jom.namecolorsigns;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvents implements Listener{

    private NameColorSigns plugin;

    public JoinEvents(NameColorSigns plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void updatePlayerColor(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        //This line looks up the stored color code for the players UUID in the config file
        //and if the players UUID is not present in the config file it will give a null return
        String colorChar = plugin.getCustomConfig().getString(p.getUniqueId().toString());
        // Players with no stored entry keep their unchanged names.
        if (colorChar != null) {
            // The stored value is a single color code character, and the RESET suffix keeps the
            // color from spreading past the name.
            p.setDisplayName(ChatColor.getByChar(colorChar) + p.getName() + ChatColor.RESET);
            p.setPlayerListName(ChatColor.getByChar(colorChar) + p.getName() + ChatColor.RESET);
        }

    }
}
