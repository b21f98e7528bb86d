/*
 * Drives the /kingdom subcommands through players' typed commands. It checks the replies and what
 * they leave behind: the kingdom, player, list and chunk YAML files, the granted permissions and
 * the scoreboard team. The tests cover the menu choice, founding, invites, ranks, the three
 * relations between kingdoms, chest access and claiming land.
 */
package dalrenex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class KingdomCommandsTest extends PluginTest {

    @Test
    void kingdomOpensTheMenuThatThePermissionsChoose() {
        play("join Alice", "join Bob", "pex user Alice add T1mINCkingdom.menu");
        assertShown(play("Alice /kingdom"), "Alice inventory KingdomMenu", "Alice slot 0 §6§lCreate");
        // Without the menu permission and without a kingdom, /kingdom answers with nothing at all.
        assertEquals(Collections.emptyList(), play("Bob /kingdom"));
        play("Alice /kingdom create North", "Alice /kingdom invite Bob", "Bob /kingdom accept");
        // Using /kd here checks that the alias reaches the same command; the king's menu has
        // SetKingdomHome in slot 9.
        assertShown(play("Alice /kd"), "Alice slot 9 §6§lSetKingdomHome");
        List<String> member = play("Bob /kingdom");
        assertShown(member, "Bob inventory KingdomMenu", "Bob slot 4 §6§lKingdomChest");
        // A plain member gets the chest button in slot 4 but not the king's home-setting button.
        assertFalse(member.contains("Bob slot 9 §6§lSetKingdomHome"));
    }

    @Test
    void createWritesTheKingdomAndMakesTheFounderKing() {
        play("join Alice", "pex user Alice add T1mINCkingdom.menu");
        assertEquals(Arrays.asList("Alice §6§lKingdom: §rYou created kingdom: North!"), play("Alice /kingdom create North"));
        assertEquals("North", file("Kingdoms/North").getString("Kingdom.Name"));
        // Members holds UUID strings, not names, starting with the founder's.
        assertEquals(Arrays.asList(uuid("Alice")), file("Kingdoms/North").getStringList("Members"));
        assertEquals(Arrays.asList("North"), file("KingdomList").getStringList("Kingdoms"));
        assertEquals("King", playerFile("Alice").getString("Kingdom.Rank"));
        assertTrue(has("Alice", "T1mINCkingdom.King") && has("Alice", "T1mINCkingdom.chat.North"));
        // Founding takes away the menu permission, the same one that let a kingdomless player open
        // the create menu.
        assertFalse(has("Alice", "T1mINCkingdom.menu"));
        assertNotNull(server.getScoreboardManager().getMainScoreboard().getTeam("North"));
    }

    @Test
    void createRefusesColourCodesLongNamesAndTakenNames() {
        play("join Alice", "join Bob");
        assertEquals(Arrays.asList("Alice §6§lKingdom: §c You can't use color code in your name!"),
                play("Alice /kingdom create &North"));
        // A wildcard name would give its king the chat node of every kingdom.
        assertEquals(Arrays.asList("Alice §6§lKingdom: §c You can't use * in your name!"), play("Alice /kingdom create *"));
        // Northlands1 has eleven characters and is refused, while Northlands, with ten, is
        // accepted, so ten is the longest name allowed.
        assertEquals(Arrays.asList("Alice §6§lKingdom: §cYour KingdomName is to long max 10 chartechtes!"),
                play("Alice /kingdom create Northlands1"));
        assertShown(play("Alice /kingdom create Northlands"), "Alice §6§lKingdom: §rYou created kingdom: Northlands!");
        assertEquals(Arrays.asList("Bob §6§lKingdom: §cAlready exists!"), play("Bob /kingdom create Northlands"));
        // The refused duplicate leaves a single entry in KingdomList and leaves Bob without the
        // King permission.
        assertEquals(Arrays.asList("Northlands"), file("KingdomList").getStringList("Kingdoms"));
        assertFalse(has("Bob", "T1mINCkingdom.King"));
        // The server console is no player and founds nothing.
        server.dispatch(serverConsole, "kingdom create South");
        assertEquals(Collections.emptyList(), consoleShown);
    }

    @Test
    void inviteIsForKingsAndOnlinePlayers() {
        found("Alice", "North");
        play("join Bob", "join Carol");
        assertEquals(Arrays.asList("Bob §6§lKingdom:§c You must be king to use this!"), play("Bob /kingdom invite Carol"));
        assertEquals(Arrays.asList("Alice §6§lKingdom:§c Make sure that: Nobody is online!"), play("Alice /kingdom invite Nobody"));
        assertShown(play("Alice /kingdom invite Bob"), "Alice §6§lKingdom:§r You invited: Bob to your kingdom!",
                "Bob §6§lKingdom:§r You are invited for the kingdom: North!");
        // The invite is stored in the invited player's own file under Kingdom.InvitedFor, naming
        // the kingdom.
        assertEquals("North", playerFile("Bob").getString("Kingdom.InvitedFor"));
        // With no name after it, inv gets only the invite usage line.
        assertEquals(Arrays.asList("Alice §6§lKingdom:§c Use: /kingdom invite <Name>"), play("Alice /kingdom inv"));
    }

    @Test
    void acceptJoinsTheKingdomThatInvited() {
        found("Alice", "North");
        play("join Bob");
        assertEquals(Arrays.asList("Bob §6§lKingdom:§c You are not invited!"), play("Bob /kingdom accept"));
        play("Alice /kingdom invite Bob");
        assertEquals(Arrays.asList("Bob §6§lKingdom:§r You joined: North!"), play("Bob /kingdom accept"));
        assertEquals("Member", playerFile("Bob").getString("Kingdom.Rank"));
        // Accepting appends the new member's UUID after the existing ones.
        assertEquals(Arrays.asList(uuid("Alice"), uuid("Bob")), file("Kingdoms/North").getStringList("Members"));
        assertTrue(has("Bob", "T1mINCkingdom.Member") && has("Bob", "T1mINCkingdom.chat.North"));
    }

    @Test
    void aSecondInviteWithdrawsTheFirst() {
        found("Alice", "North");
        play("join Bob", "Alice /kingdom invite Bob");
        // Inviting a player who already holds an invite shows no message to either player and
        // withdraws the invite, so the accept below fails.
        assertEquals(Collections.emptyList(), play("Alice /kingdom invite Bob"));
        assertEquals(Arrays.asList("Bob §6§lKingdom:§c You are not invited!"), play("Bob /kingdom accept"));
    }

    @Test
    void theKingGivesMembersTheirRanks() {
        found("Alice", "North");
        joinKingdom("Bob", "Alice");
        play("join Carol");
        for (String rank : Arrays.asList("Hertog", "General", "Miner", "Builder", "Farmer", "Queen")) {
            // Each rank command is the rank's lowercase name wrapped in spaces. For example,
            // Hertog becomes " /kingdom hertog ", which together with the names gives "Alice
            // /kingdom hertog Bob".
            String command = " /kingdom " + rank.toLowerCase() + " ";
            assertEquals(Arrays.asList("Bob §6§lKingdom:§f You are now a " + rank + "! ",
                    "Alice §6§lKingdom:§f You made Bob now a " + rank + "! "), play("Alice" + command + "Bob"));
            assertEquals(rank, playerFile("Bob").getString("Kingdom.Rank"));
            // Whatever rank Bob now holds, only the king may hand ranks out, so his attempt on
            // Alice is refused.
            assertEquals(Arrays.asList("Bob §6§lKingdom:§c only the king can do this! "), play("Bob" + command + "Alice"));
            // Carol is online but in no kingdom, which gives the not-in-your-kingdom answer rather
            // than the offline one.
            assertEquals(Arrays.asList("Alice §6§lKingdom:§c Carol is not in your kingdom! "), play("Alice" + command + "Carol"));
            assertEquals(Arrays.asList("Alice §6§lKingdom:§c Nobody is not online!"), play("Alice" + command + "Nobody"));
        }
    }

    @Test
    void anAllianceNeedsARequestAndTheOtherKingsAnswer() {
        found("Alice", "North");
        found("Bob", "South");
        assertEquals(Arrays.asList("Alice §6§lKingdom:§c The kingdom Nowhere doesn't exciste! "), play("Alice /kingdom ally Nowhere"));
        // A one-sided request only answers the requester and writes no Ally list. The other king's
        // matching ally command completes the alliance on both sides.
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You are invite South to be ally! "), play("Alice /kingdom ally South"));
        assertEquals(Collections.emptyList(), file("Kingdoms/North").getStringList("Ally"));
        assertEquals(Arrays.asList("Bob §6§lKingdom:§f You are now ally with North! "), play("Bob /kingdom ally North"));
        assertEquals(Arrays.asList("South"), file("Kingdoms/North").getStringList("Ally"));
        assertEquals(Arrays.asList("North"), file("Kingdoms/South").getStringList("Ally"));
        // An answer repeated against the completed alliance adds no second entry on either side.
        play("Bob /kingdom ally North");
        assertEquals(Arrays.asList("South"), file("Kingdoms/North").getStringList("Ally"));
        assertEquals(Arrays.asList("North"), file("Kingdoms/South").getStringList("Ally"));
        // Once the alliance is broken, no request from before it makes a new one without the other king's answer.
        play("Alice /kingdom neutral South");
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You are invite South to be ally! "), play("Alice /kingdom ally South"));
        // As in relationsAreUndoneOnBothSides, Bob's answer completes the new alliance and Alice's
        // enemy then clears it, so Bob's next ally is a fresh request.
        play("Bob /kingdom ally North", "Alice /kingdom enemy South");
        assertEquals(Arrays.asList("Bob §6§lKingdom:§f You are invite North to be ally! "), play("Bob /kingdom ally North"));
        assertEquals(Collections.emptyList(), file("Kingdoms/South").getStringList("Ally"));
    }

    @Test
    void enemyAndNeutralAreForKingsAndKnownKingdoms() {
        found("Alice", "North");
        found("Bob", "South");
        joinKingdom("Carol", "Alice");
        for (String relation : Arrays.asList("enemy", "neutral")) {
            assertEquals(Arrays.asList("Carol §6§lKingdom:§c only the king can do this! "), play("Carol /kingdom " + relation + " South"));
            assertEquals(Arrays.asList("Alice §6§lKingdom:§c The kingdom Nowhere doesn't exciste! "),
                    play("Alice /kingdom " + relation + " Nowhere"));
        }
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You are now enemy with South! "), play("Alice /kingdom enemy South"));
        // Enemy is written straight away, with no answer needed from the other king.
        assertEquals(Arrays.asList("South"), file("Kingdoms/North").getStringList("Enemy"));
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You are now neutral with South! "), play("Alice /kingdom neutral South"));
        assertEquals(Collections.emptyList(), file("Kingdoms/North").getStringList("Enemy"));
    }

    @Test
    void relationsAreUndoneOnBothSides() {
        found("Alice", "North");
        found("Bob", "South");
        play("Alice /kingdom ally South", "Bob /kingdom ally North", "Alice /kingdom enemy South");
        // An enemy declared during an alliance clears both Ally lists and fills both Enemy lists.
        assertRelation("Ally", false);
        assertRelation("Enemy", true);
        // An ally request made while the two are enemies clears both Enemy lists at once, before
        // any answer.
        play("Alice /kingdom ally South");
        assertRelation("Enemy", false);
        play("Bob /kingdom enemy North");
        assertRelation("Enemy", true);
        play("Bob /kingdom neutral North");
        assertRelation("Enemy", false);
        // Alice's earlier ally request is still pending after Bob's enemy and neutral, so Bob's
        // ally completes the alliance here.
        play("Bob /kingdom ally North");
        assertRelation("Ally", true);
        // Neutral clears an alliance on both sides, just as it clears enmity.
        play("Bob /kingdom neutral North");
        assertRelation("Ally", false);
    }

    /** Held: North's list holds South and South's holds North; else both are empty. */
    private void assertRelation(String list, boolean held) {
        assertEquals(held ? Arrays.asList("South") : Collections.emptyList(), file("Kingdoms/North").getStringList(list));
        assertEquals(held ? Arrays.asList("North") : Collections.emptyList(), file("Kingdoms/South").getStringList(list));
    }

    @Test
    void theKingGivesAndTakesAccessToTheKingdomChest() {
        found("Alice", "North");
        joinKingdom("Bob", "Alice");
        assertEquals(Arrays.asList("Alice §6§lKingdom:§c Make sure that: Nobody is online!"), play("Alice /kingdom chest add Nobody"));
        assertEquals(Arrays.asList("Bob §6§lKingdom:§f You are added to the KingdomChest! ",
                "Alice §6§lKingdom:§f You added Bob to the KingdomChest! "), play("Alice /kingdom chest add Bob"));
        // Chest access is a per-kingdom permission, chest.North, granted to the named player.
        assertTrue(has("Bob", "T1mINCkingdom.chest.North"));
        play("Alice /kingdom chest remove Bob");
        assertFalse(has("Bob", "T1mINCkingdom.chest.North"));
    }

    @Test
    void theKingClaimsAndUnclaimsTheChunkHeStandsIn() {
        found("Alice", "North");
        // The claim file is named by the chunk's toString, read here from the chunk Alice stands
        // in.
        String chunk = server.player("Alice").getLocation().getChunk().toString();
        assertEquals(Arrays.asList("Alice §6§lKingdom:§c This chunk isn't claimed!"), play("Alice /kingdom unclaim"));
        // The count after the slash is the limit of 100 claims per kingdom. The claim writes both
        // the chunk's own file and the shared list.
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You claimed this chunk for your kingdom! (1/100)"), play("Alice /kingdom claim"));
        assertEquals("North", file("ClaimedChunks/" + chunk).getString("ClaimedBy"));
        assertEquals(Arrays.asList(chunk), file("KingdomClaimList").getStringList("Claimed_Chunks"));
        assertEquals(Arrays.asList("Alice §6§lKingdom:§c This chunk is already claimed!"), play("Alice /kingdom claim"));
        // Unclaiming counts back down, here from 1 to 0, and drops the chunk from the shared list.
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You  unclaimed this chunk! (0/100)"), play("Alice /kingdom unclaim"));
        assertEquals(Collections.emptyList(), file("KingdomClaimList").getStringList("Claimed_Chunks"));
    }

    @Test
    void claimsStopAtOneHundredAndOnlyOwnLandIsUnclaimed() throws IOException {
        found("Alice", "North");
        found("Bob", "South");
        // Setting North's ClaimedChunks counter to 99 in its file puts the next claim at the
        // limit: 99 + 1 gives (100/100).
        write("Kingdoms/North", "ClaimedChunks", 99);
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You claimed this chunk for your kingdom! (100/100)"), play("Alice /kingdom claim"));
        // Block x 20 lies in chunk x 1, which spans blocks 16 to 31, so this claim is for a
        // further chunk and meets the limit.
        play("Alice goto 20 64 0");
        assertEquals(Arrays.asList("Alice §6§lKingdom:§f You already claimed 100 chunks!"), play("Alice /kingdom claim"));
        assertEquals(Arrays.asList("Bob §6§lKingdom:§c This chunk isn't claimed!"), play("Bob /kingdom unclaim"));
        // Only the real claim is listed. The 99 were only a counter, and neither the refused claim
        // nor Bob's unclaim changed the list.
        assertEquals(1, file("KingdomClaimList").getStringList("Claimed_Chunks").size());
    }
}
