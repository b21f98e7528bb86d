/*
 * Plays clicks on the kingdom menu and checks what each slot does. A kingdomless player gets help
 * and create; a member gets the shared chest, the kingdom home, leaving and the list of online
 * members.
 */
package dalrenex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import dalrenex.plugin.utility.InventoryToBase64;

class KingdomMenuTest extends PluginTest {

    @Test
    void helpAndCreateAnswerAndEmptySlotsAreCancelled() {
        play("join Alice", "pex user Alice add T1mINCkingdom.menu", "Alice /kingdom");
        // Slot 5 holds nothing, so the click is only cancelled and shows nothing.
        assertEquals(Arrays.asList("Alice cancelled"), play("Alice click 5"));
        assertShown(play("Alice click 8"), "Alice §l Create Kingdom:§r    /Kingdom Create <Name>",
                "Alice §8§l§m================§r§6§l Version:  4.1 §8§l§m=================");
        play("Alice /kingdom");
        // Create answers with a hint to use the command instead of founding from the menu.
        assertEquals(Arrays.asList("Alice §6§lKingdom:§c use tempolary /kingdom create name", "Alice cancelled"),
                play("Alice click 0"));
    }

    @Test
    void theKingdomChestIsLockedWhileOpenAndKeptOnClose() throws IOException {
        found("Alice", "North");
        joinKingdom("Bob", "Alice");
        // Being a member is not enough; the chest needs the chest permission that the king grants.
        assertShown(play("Bob /kingdom", "Bob click 4"), "Bob §6§lKingdom:§c You don't have permission to use the chest!");
        play("Alice /kingdom chest add Bob");
        assertShown(play("Alice /kingdom", "Alice click 4"), "Alice inventory KingdomChest");
        play("Alice put 0 CHEST");
        // While Alice has the chest open it is locked, so Bob's click is refused.
        assertShown(play("Bob /kingdom", "Bob click 4"), "Bob §6§lKingdom:§c someone else is already using your KingdomChest!");
        play("Alice close");
        // Closing saved and unlocked the chest, so Bob finds Alice's CHEST in slot 0.
        assertShown(play("Bob /kingdom", "Bob click 4"), "Bob inventory KingdomChest", "Bob slot 0 CHEST");
        assertEquals(54, InventoryToBase64.fromBase64(file("Kingdoms/North").getString("KingdomChest")).getSize());
        // A stored chest that can't be read opens nothing, is kept as it is and leaves the chest unlocked.
        play("Bob close");
        write("Kingdoms/North", "KingdomChest", "not*base64");
        play("Alice /kingdom", "Alice click 4");
        // A second click gets the same error rather than the in-use refusal, which shows the
        // failed first click left no lock behind.
        assertShown(play("Alice /kingdom", "Alice click 4"), "Alice §6§lKingdom: §cdidnt work! Ask staff for Help!");
        assertEquals("not*base64", file("Kingdoms/North").getString("KingdomChest"));
    }

    @Test
    void theKingdomHomeIsSetAndVisited() {
        found("Alice", "North");
        // Slot 0 of a king's menu goes to the home, which fails while none is set.
        assertShown(play("Alice /kingdom", "Alice click 0"), "Alice §6§lKingdom:§c You kingdom home is not set! Ask your King.");
        play("Alice goto 10 70 20", "Alice /kingdom");
        // Slot 9 stores the king's position, 10 70 20, as the kingdom home.
        assertShown(play("Alice click 9"), "Alice §6§lKingdom:§r Your kingdom home has been set!");
        play("Alice goto 300 64 300", "Alice /kingdom");
        assertShown(play("Alice click 0"), "Alice teleport world 10 70 20",
                "Alice §6§lKingdom:§r You are Teleport to your kingdom home!");
    }

    @Test
    void leavingTakesTheMemberOutOfTheKingdom() {
        found("Alice", "North");
        joinKingdom("Bob", "Alice");
        assertShown(play("Bob /kingdom", "Bob click 8"), "Bob §6§lKingdom:§c You left your kingdom!");
        // Leaving writes Zwerver as the player's kingdom name, removes the UUID from Members and
        // swaps the chat permission for the menu one.
        assertEquals("Zwerver", playerFile("Bob").getString("Kingdom.Name"));
        assertEquals(Arrays.asList(uuid("Alice")), file("Kingdoms/North").getStringList("Members"));
        assertTrue(has("Bob", "T1mINCkingdom.menu"));
        assertFalse(has("Bob", "T1mINCkingdom.chat.North"));
    }

    @Test
    void membersJoinAndLeaveAKingdomWhoseTeamTheServerLacks() throws Exception {
        found("Alice", "North");
        joinKingdom("Bob", "Alice");
        // A new server, as after a restart: the stand-in's scoreboard keeps no team North.
        enable();
        // The permissions are granted again because the new server starts without them, while the
        // kingdom files keep North and its members.
        play("join Alice", "join Bob", "join Carol", "pex user Alice add T1mINCkingdom.King",
                "pex user Bob add T1mINCkingdom.Member", "Alice /kingdom invite Carol", "Carol /kingdom accept");
        assertShown(play("Bob /kingdom", "Bob click 8"), "Bob §6§lKingdom:§c You left your kingdom!");
        assertEquals(Arrays.asList(uuid("Alice"), uuid("Carol")), file("Kingdoms/North").getStringList("Members"));
    }

    @Test
    void membersShowsTheOnlineMembersAndCancelsClicks() throws IOException {
        found("Alice", "North");
        joinKingdom("Bob", "Alice");
        List<String> members = file("Kingdoms/North").getStringList("Members");
        // A random UUID matches no player on the server, so only Alice and Bob fill slots 0 and 1.
        members.add(UUID.randomUUID().toString());
        write("Kingdoms/North", "Members", members);
        play("Alice /kingdom");
        assertEquals(Arrays.asList("Alice inventory Members", "Alice slot 0 §6§lAlice", "Alice slot 1 §6§lBob", "Alice cancelled"),
                play("Alice click 2"));
        assertEquals(Arrays.asList("Alice cancelled"), play("Alice click 1"));
    }
}
