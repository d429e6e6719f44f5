/*
 * Drives the plug-in through Server and checks three things: placing "[Name Color]" signs,
 * right-clicking them to color names, and restoring a stored color on join. Each test begins with
 * start, which builds a new Server on the JUnit temporary folder, so calling it again reloads the
 * plug-in over the same data folder. Assertions read display and list names, each Player's
 * captured messages, and the data file.
 */
package jom.namecolorsigns;

import static org.bukkit.event.block.Action.LEFT_CLICK_BLOCK;
import static org.bukkit.event.block.Action.RIGHT_CLICK_BLOCK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

public class NameColorSignsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;

    /**
     * The Server names the data folder from plugin.yml, so this path assumes that name is
     * NameColorSigns.
     */
    private Path start() throws Exception {
        server = new Server(folder.getRoot());
        return folder.getRoot().toPath().resolve("NameColorSigns/playerColorData.yml");
    }

    private SignChangeEvent sign(Player player, String color) throws Exception {
        // The color text also serves as the place key, so a click with the same string reaches
        // this sign.
        return server.sign(player, color, "", "[Name Color]", color, "");
    }

    private String use(String color) throws Exception {
        Player ann = server.join("ann", "nameColorSign.place", "nameColorSign.use");
        sign(ann, color);
        server.click(ann, color, RIGHT_CLICK_BLOCK);
        return ann.getDisplayName() + " " + ann.getPlayerListName();
    }

    @Test
    public void loadingCopiesTheDataFileOnlyWhenMissing() throws Exception {
        Path data = start();
        assertTrue(Files.exists(data));
        Files.writeString(data, "x: c");
        // The kept "x: c" shows the resource is copied only when the file is missing.
        start();
        assertEquals("x: c", Files.readString(data));
        Files.writeString(data, "x: [");
        assertThrows(IllegalStateException.class, this::start);
    }

    @Test
    public void placingNeedsTheTagAColorAndThePermission() throws Exception {
        start();
        Player ann = server.join("ann", "nameColorSign.place");
        Player bob = server.join("bob");
        assertEquals("|§9[Name Color]|§cRED|", String.join("|", sign(ann, "RED").getLines()));
        assertEquals("§cR§6A§eN§aD§9O§5M", sign(ann, "RANDOM").getLine(2));
        assertTrue(sign(ann, "red").isCancelled());
        assertTrue(sign(bob, "RED").isCancelled());
        // Without brackets the sign is ignored: its text stays and bob gets no second message.
        assertEquals("Name Color", server.sign(bob, "x", "", "Name Color", "red", "").getLine(1));
        assertEquals(List.of("§cThe color syntax of the sign is wrong!"), ann.messages);
        assertEquals(List.of("§cYou do not have permissions to create name color signs!"), bob.messages);
    }

    @Test
    public void usingColorsTheNamesAndSavesTheColor() throws Exception {
        Path data = start();
        assertEquals("§cann§r §cann§r", use("RED"));
        // The UUID depends only on the name, so rejoining gives the same key, stored with the
        // color's code letter.
        assertEquals("{" + server.join("ann").getUniqueId() + ": c}\n", Files.readString(data));
        assertTrue(use("RANDOM").matches("(§[0-9a-f]ann§r ?){2}"));
    }

    @Test
    public void usingNeedsThePermissionAColorAndARightClickOnASign() throws Exception {
        start();
        Player ann = server.join("ann", "nameColorSign.place");
        Player bob = server.join("bob", "nameColorSign.use");
        sign(ann, "RED");
        // Put straight into the map, skipping the sign event, so a sign with an invalid color
        // exists.
        server.signs.put("pink", new Block(new Sign("", "[Name Color]", "pink", "")));
        server.click(ann, "RED", RIGHT_CLICK_BLOCK);
        server.click(bob, "pink", RIGHT_CLICK_BLOCK);
        server.click(bob, "RED", LEFT_CLICK_BLOCK);
        // A null place finds no block, like a click on air; this and the left-click must change
        // nothing.
        server.click(bob, null, RIGHT_CLICK_BLOCK);
        assertEquals("ann bob", ann.getDisplayName() + " " + bob.getDisplayName());
        assertEquals(List.of("§cYou don't have permission to use a color sign."), ann.messages);
        assertEquals(List.of("§cThe sign you clicked had a wrong color syntax!"), bob.messages);
    }

    @Test
    public void joiningPutsTheStoredColorBack() throws Exception {
        start();
        use("RED");
        use("BLUE");
        // After the restart the later BLUE must return on rejoin; bob, never stored, keeps a plain
        // name.
        start();
        assertEquals("§9ann§r", server.join("ann").getPlayerListName());
        assertEquals("bob", server.join("bob").getDisplayName());
    }
}
