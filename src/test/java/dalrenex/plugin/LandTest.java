/*
 * Plays combat, block and chest actions, claims and walks across chunks. It checks when war day,
 * claimed land and the ignore-claims switch let actions through, and which title greets a player
 * entering land.
 */
package dalrenex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** War day, claimed land and the titles shown on crossing into it. */
class LandTest extends PluginTest {

    @Test
    void warDayLetsPlayersHurtEachOther() {
        play("join Alice", "join Bob");
        assertEquals(Arrays.asList("Bob §e§lServer:§c No permission."), play("Bob /warday on"));
        play("op Alice");
        assertEquals(Arrays.asList("Alice §c§lWarDay:§c Wrong usage, use: /warday on/off."), play("Alice /warday"));
        // Outside war day, one player hitting another is cancelled.
        assertEquals(Arrays.asList("Bob cancelled"), play("Bob hit Alice"));
        assertEquals(Arrays.asList("Alice §c§lWarDay:§f Warday has been enabled by Alice.",
                "Bob §c§lWarDay:§f Warday has been enabled by Alice."), play("Alice /warday on"));
        // With war day on, the hit goes through with nothing shown.
        assertEquals(Collections.emptyList(), play("Bob hit Alice"));
        assertEquals(Arrays.asList("Alice §c§lWarDay:§c Warday was already started."), play("Alice /warday on"));
        play("Alice /warday off");
        assertEquals(Arrays.asList("Bob cancelled"), play("Bob hit Alice"));
    }

    @Test
    void anotherKingdomsLandIsClosedButOnWarDayAndToIgnoreClaims() {
        found("Alice", "North");
        play("Alice /kingdom claim");
        found("Bob", "South");
        // In her own kingdom's land Alice places, breaks and opens the chest freely; only the
        // chest's inventory appears.
        assertEquals(Arrays.asList("Alice inventory Chest"), play("Alice place", "Alice break", "Alice openchest"));
        List<String> refused = Arrays.asList("Bob §6§lKingdom:§c You can't build in the land from anthor kingdom!", "Bob cancelled",
                "Bob §6§lKingdom:§c You can't edite anthor kingdoms land!", "Bob cancelled",
                "Bob §6§lKingdom:§c You can't open the chest from anthor kingdom!", "Bob cancelled");
        assertEquals(refused, play("Bob place", "Bob break", "Bob openchest"));
        // What counts is the block's chunk, not the one the player stands in.
        play("Bob goto 17 64 0", "Bob /kingdom claim");
        // Block x 15 is in chunk 0, Alice's land, and x 17 is in chunk 1, Bob's, so he is refused
        // at 15 even though he stands in his own claim.
        assertEquals(refused, play("Bob place 15 64 0", "Bob break 15 64 0", "Bob openchest 15 64 0"));
        play("Bob goto 0 64 0");
        // The reverse holds too: standing in Alice's chunk, Bob may place in his own chunk at x
        // 17.
        assertEquals(Collections.emptyList(), play("Bob place 17 64 0"));
        play("op Alice", "Alice /warday on");
        // War day lets Bob act in North's land.
        assertEquals(Arrays.asList("Bob inventory Chest"), play("Bob place", "Bob break", "Bob openchest"));
        play("Alice /warday off", "op Bob", "Bob /ignorekingdomclaims on");
        // With war day off, Bob's ignore-claims switch lets him through instead.
        assertEquals(Arrays.asList("Bob inventory Chest"), play("Bob place", "Bob break", "Bob openchest"));
        play("Bob /ignorekingdomclaims off", "Bob goto 100 64 100");
        // Block 100, 100 is in chunk 6, 6, which nobody claimed, so placing there is allowed.
        assertEquals(Collections.emptyList(), play("Bob place"));
    }

    @Test
    void ignoreKingdomClaimsIsForOpsAndAdmins() {
        play("join Bob");
        // Bob, neither op nor admin, gets no answer and no permission.
        assertEquals(Collections.emptyList(), play("Bob /ignorekingdomclaims on"));
        assertFalse(has("Bob", "DalreNex.ignoreclaims"));
        play("pex user Bob add DalreNex.admin");
        assertEquals(Arrays.asList("Bob §e§lServer: §rIgnoreKingdomClaims has been enabled!"), play("Bob /ignorekingdomclaims on"));
        // The switch is kept as the DalreNex.ignoreclaims permission, granted by on and taken away
        // by off.
        assertTrue(has("Bob", "DalreNex.ignoreclaims"));
        assertEquals(Arrays.asList("Bob §e§lServer: §rIgnoreKingdomClaims has been disabled!"), play("Bob /ignorekingdomclaims off"));
        assertFalse(has("Bob", "DalreNex.ignoreclaims"));
    }

    @Test
    void crossingIntoClaimedLandShowsTheKingdomByRelation() {
        found("Alice", "North");
        play("Alice /kingdom claim");
        found("Bob", "South");
        // South's title shows §c for Alice because Bob's enemy declaration makes the kingdoms
        // enemies on both sides.
        play("Bob goto 20 64 0", "Bob /kingdom claim", "Bob /kingdom enemy North");
        // Moving to 5 64 5 stays in chunk 0, so no title appears.
        assertEquals(Collections.emptyList(), play("Alice goto 5 64 5"));
        assertEquals(Arrays.asList("Alice title §c§lSouth | §e§lHas claimed this land!"), play("Alice goto 20 64 0"));
        // Block x 40 is in chunk 2, claimed by nobody, which gives the Wildernis title.
        assertEquals(Arrays.asList("Alice title §2§lWildernis | §f§lWatch out for mobs and players!"), play("Alice goto 40 64 0"));
        assertEquals(Arrays.asList("Alice title §a§lNorth | §e§lHas claimed this land!"), play("Alice goto 0 64 0"));
    }
}
