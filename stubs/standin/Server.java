// Stand-in for a Bukkit game server: loads the plug-in and plays typed lines.
package standin;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final Map<String, Block> signs = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server(File pluginsFolder) throws Exception {
        Bukkit.setPluginManager(new PluginManager());
        // Reads plugin.yml from the classpath and instantiates the main class directly; Bukkit
        // finds plugin.yml inside each jar in the plugins folder.
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, description.get("name")));
        plugin.onEnable();
    }

    public Player join(String name, String... permissions) throws Exception {
        Player player = new Player(name, permissions);
        // A repeated join replaces the stored Player; a Bukkit server would disconnect the one
        // already online.
        players.put(name, player);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public SignChangeEvent sign(Player player, String place, String... lines) throws Exception {
        SignChangeEvent event = new SignChangeEvent(player, lines);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            signs.put(place, new Block(new Sign(event.getLines())));
        }
        return event;
    }

    public void click(Player player, String place, Action action) throws Exception {
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, action, signs.get(place)));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim().replaceAll(" +", " ");
            String[] words = line.split(" ");
            if (!line.matches("join \\S.*|sign \\S+ \\S+ .+|click \\S+( \\S+)?|hit \\S+ \\S+")
                    || !words[0].equals("join") && !server.players.containsKey(words[1])) {
                System.out.println("join NAME [PERMISSION...]\nsign NAME PLACE LINE1|LINE2|LINE3|LINE4\nclick NAME [PLACE]\nhit NAME PLACE");
                continue;
            }
            Player player = words[0].equals("join") ? server.join(words[1], Arrays.copyOfRange(words, 2, words.length))
                    : server.players.get(words[1]);
            if (words[0].equals("sign")) {
                String[] lines = (line.split(" ", 4)[3] + "|||").split("\\|", -1);
                SignChangeEvent event = server.sign(player, words[2], Arrays.copyOf(lines, 4));
                System.out.println(event.isCancelled() ? "Refused" : String.join("|", event.getLines()));
            } else if (!words[0].equals("join")) {
                Action action = words[0].equals("hit") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
                server.click(player, words.length > 2 ? words[2] : null, action);
            }
            player.messages.forEach(System.out::println);
            player.messages.clear();
            System.out.println(player.getDisplayName() + " " + player.getPlayerListName());
        }
    }
}
