package jom.namecolorsigns;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignEvents implements Listener {

    private NameColorSigns plugin;

    public SignEvents(NameColorSigns plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onSignClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Block b = e.getClickedBlock();
        // Clicking air gives no block, so this check must come before getState.
        if (b == null) {
            return;
        }
        //If anything but a right click on a block return
        if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        //If block is a sign
        if (b.getState() instanceof Sign) {
            Sign sign = (Sign) b.getState();
            //If sign is a plugin color sign
            if (isPluginSign(sign.getLines())) {
                if (!p.hasPermission("nameColorSign.use")) {
                    p.sendMessage(ChatColor.RED + "You don't have permission to use a color sign.");
                    return;
                }
                //If sign can give color success
                ChatColor changeColor = getColor(sign.getLines());
                if (changeColor != null) {
                    changeNameColor(p, changeColor);
                }
                //If sign does not give color successfully, but has RANDOM tag on third line
                else if(ChatColor.stripColor(sign.getLine(2)).equals("RANDOM")) {
                    changeNameColor(p, randomColor());
                }
                //If the third line is neither a valid color nor RANDOM.
                else {
                    p.sendMessage(ChatColor.RED + "The sign you clicked had a wrong color syntax!");
                }
            }
        }
    }

    /*
    Sets the players Displayname and Tablist Name to the sign color and writes the players
    UUID:color to the playerColorData.yml file to be persistant.
     */
    public void changeNameColor(Player p, ChatColor changeColor) {
        p.setDisplayName(changeColor + p.getName() + ChatColor.RESET);
        p.setPlayerListName(changeColor + p.getName() + ChatColor.RESET);

        //Adds the players uuid and their corresponding colors to a .yml file
        if (plugin.getCustomConfig().getString(p.getUniqueId().toString()) != null) {
            plugin.getCustomConfig().set(p.getUniqueId().toString(), changeColor.getChar());
        } else {
            plugin.getCustomConfig().addDefault(p.getUniqueId().toString(), changeColor.getChar());
        }
        // The whole file is saved on every color change.
        plugin.saveCustomConfig();
    }

    @EventHandler
    public void onSignPlace(SignChangeEvent e) {
        Player p = e.getPlayer();
        //If tag second line says [Name Color]
        if (isPluginSign(e.getLines())) {
            if (p.hasPermission("nameColorSign.place")) {
                ChatColor color = getColor(e.getLines());
                //If the sign color is parsable
                //This will set the second line color to Blue.
                if (color != null) {
                    // Reaching here means the third line is an exact ChatColor constant name such
                    // as RED.
                    e.setLine(1, ChatColor.BLUE + "[Name Color]");
                    //This will color the 3rd line with the color it names.
                    if (getColor(e.getLines()) != null) {
                        e.setLine(2, ChatColor.valueOf(e.getLine(2)) + e.getLine(2));
                    }
                }
                //If sign color does not parse but the third line is RANDOM.
                else if (e.getLine(2).equals("RANDOM")) {
                    //This will set the brackets color.
                    e.setLine(1, ChatColor.BLUE + "[Name Color]");
                    //This will turn the "rainbow" color text
                    e.setLine(2, ChatColor.translateAlternateColorCodes('&', "&cR&6A&eN&aD&9O&5M"));
                }
                //If sign tag does not correspond to a valid color, cancel sign place.
                else {
                    e.setCancelled(true);
                    p.sendMessage(ChatColor.RED + "The color syntax of the sign is wrong!");
                }
            }
            //If player does not have permission to create colored signs, cancel sign place.
            else {
                e.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You do not have permissions to create name color signs!");
                }
        }
    }

    //Takes a list of lines from an event and returns false if it is not a sign for the plugin
    //This does not validate that the sign is correctly formatted
    public boolean isPluginSign(String[] lines) {
        // Stripping colors lets the blue tag written at placement still match when the sign is
        // clicked.
        return ChatColor.stripColor(lines[1]).equals("[Name Color]");
    }

    //Returns a random color
    public ChatColor randomColor() {
        // The result is 0 to 15, so the hex digit runs from 0 to f and only color codes are
        // picked, never formatting codes. For example, 10 becomes "a", which is green.
        int randomNumber = (int) (Math.random() * 16);
        return ChatColor.getByChar(Integer.toHexString(randomNumber));
    }

    //Takes a list of lines and return a ChatColor, null if invalid.
    public ChatColor getColor(String[] lines) {
        try {
            // valueOf needs the exact constant name, so "red" or "Red" gives null.
            return ChatColor.valueOf(ChatColor.stripColor(lines[2]));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
