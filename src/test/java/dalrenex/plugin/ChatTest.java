/*
 * Checks how chat lines are built for each reader and how muting stops a player's chat.
 */
package dalrenex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ChatTest extends PluginTest {

    @Test
    void chatLinesAreColouredByTheReadersRelationToTheSender() {
        found("Alice", "North");
        found("Bob", "South");
        found("Carol", "East");
        found("Dave", "West");
        joinKingdom("Erin", "Alice");
        play("Bob /kingdom ally North", "Alice /kingdom ally South", "Carol /kingdom enemy North", "join Zed");
        // Alice's line is sent to each online player separately and her original chat event is
        // cancelled. The bracket colour follows the reader: §a for her own kingdom (Alice, Erin),
        // §d for the ally Bob, §c for Carol, who named North an enemy, and §f for neutral Dave and
        // kingdomless Zed.
        assertEquals(Arrays.asList("Alice §8[§aNorth§8]§6King§r Alice§8:§r hi", "Bob §8[§dNorth§8]§6King§r Alice§8:§r hi",
                "Carol §8[§cNorth§8]§6King§r Alice§8:§r hi", "Dave §8[§fNorth§8]§6King§r Alice§8:§r hi",
                "Erin §8[§aNorth§8]§6King§r Alice§8:§r hi", "Zed §8[§fNorth§8]§6King§r Alice§8:§r hi", "Alice cancelled"),
                play("Alice chat hi"));
        // The chatstaff.owner permission puts an OWNER tag before the kingdom bracket.
        play("pex user Alice add T1mINCkingdom.chatstaff.owner");
        assertShown(play("Alice chat hi"), "Bob §c§lOWNER §8[§dNorth§8]§6King§r Alice§8:§r hi");
        // Zed belongs to no kingdom, so his chat keeps the plain <name> format.
        assertShown(play("Zed chat yo"), "Alice <Zed> yo", "Zed <Zed> yo");
    }

    @Test
    void mutedPlayersCannotChat() {
        play("join Alice", "join Bob");
        assertEquals(Arrays.asList("Bob §e§lServer:§c No permission to use this!"), play("Bob /muteplayer Alice"));
        play("op Alice");
        assertEquals(Arrays.asList("Alice §e§lServer:§c Nobody is not online!"), play("Alice /muteplayer Nobody"));
        assertEquals(Arrays.asList("Alice §e§lServer:§f Bob has been muted!", "Bob §e§lServer:§f You are now been muted!"),
                play("Alice /muteplayer Bob"));
        assertEquals(Arrays.asList("Alice §e§lServer:§c Bob already muted!"), play("Alice /muteplayer Bob"));
        assertEquals(Arrays.asList("Bob §e§lServer:§f You are muted!", "Bob cancelled"), play("Bob chat hello"));
        assertEquals(Arrays.asList("Alice §e§lServer:§f Bob has been unmuted!", "Bob §e§lServer:§f You are now been unmuted!"),
                play("Alice /unmuteplayer Bob"));
        assertEquals(Arrays.asList("Alice <Bob> hello", "Bob <Bob> hello"), play("Bob chat hello"));
        // The console can mute and unmute too; its replies go to the console, not to a player.
        server.dispatch(serverConsole, "muteplayer Bob");
        assertShown(play("Bob chat hello"), "Bob §e§lServer:§f You are muted!");
        server.dispatch(serverConsole, "unmuteplayer Bob");
        assertEquals(Arrays.asList("§e§lServer:§f Bob has been muted!", "§e§lServer:§f Bob has been unmuted!"), consoleShown);
    }
}
