/*
 * Checks what enabling sets up and what a player's join writes and shows.
 */
package dalrenex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MainTest extends PluginTest {

    @Test
    void enableSetsTheExecutorsWithOneKingdomCommandsForKingdomAndKd() {
        for (String name : Arrays.asList("kingdom", "kd", "warday", "muteplayer", "unmuteplayer", "ignorekingdomclaims")) {
            assertNotNull(server.getPluginCommand(name).getExecutor(), name);
        }
        // assertSame, not assertEquals, proves that /kingdom and /kd share one executor object.
        assertSame(server.getPluginCommand("kingdom").getExecutor(), server.getPluginCommand("kd").getExecutor());
    }

    @Test
    void theFirstJoinWritesTheDefaultsAndLaterJoinsWelcomeByKingdom() {
        assertEquals(Arrays.asList("Alice title Free§b§lKingdom"), play("join Alice"));
        assertEquals("Free§b§lKingdom", file("Config").getString("Settings.WelcomeTitle"));
        // Using get rather than getInt also checks the type: the default is stored as the Integer
        // 0.
        assertEquals(0, file("Config").get("Settings.WarDay"));
        // Once the defaults exist, the join title wraps the stored WelcomeTitle and greets the
        // player by name, adding the kingdom once the player has one.
        assertEquals(Arrays.asList("Bob title §6§kii§3§l§3§lFree§b§lKingdom§6§kii | §rWelcome: Bob!"), play("join Bob"));
        play("Alice /kingdom create North");
        assertEquals(Arrays.asList("Alice title §6§kii§3§l§3§lFree§b§lKingdom§6§kii | §rWelcome: Alice Your Kingdom: North!"),
                play("join Alice"));
    }
}
