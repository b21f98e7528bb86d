/*
 * Base for plugin tests: before each test a new StandInServer loads the plugin into a fresh
 * plugins folder and a Console wraps it, so tests drive players by typed lines. play, found and
 * joinKingdom feed such lines in order, while file, playerFile and write read or seed the YAML
 * that the plugin keeps under plugins/Kingdom, where player files are named by UUID.
 */
package dalrenex.plugin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import standin.StandInServer;

/** Loads and enables the plugin through the stand-in, as its console does, and plays lines. */
abstract class PluginTest {
    /**
     * JUnit makes a new empty folder for each test, so saved kingdom files never carry over from
     * one test to the next.
     */
    @TempDir
    File plugins;
    StandInServer server;
    Console console;
    /** What the server console, an op that is no player, was sent. */
    final List<String> consoleShown = new ArrayList<String>();
    /**
     * Whatever this sender is sent goes to consoleShown, not into play's result, and it answers
     * yes to every permission check.
     */
    final CommandSender serverConsole = new CommandSender() {
        public void sendMessage(String message) {
            consoleShown.add(message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    @BeforeEach
    void enable() throws Exception {
        server = new StandInServer();
        server.load(getClass().getClassLoader(), plugins);
        console = new Console(server);
    }

    /** Gives all that the players were shown while the lines were played. */
    List<String> play(String... lines) {
        // Console.play clears what it returns, so only what was shown during these lines comes
        // back.
        List<String> shown = new ArrayList<String>();
        for (String line : lines) {
            shown.addAll(console.play(line));
        }
        return shown;
    }

    /** A player with the menu and chat permissions an admin gives, who founds a kingdom. */
    void found(String king, String kingdom) {
        play("join " + king, "pex user " + king + " add T1mINCkingdom.menu",
                "pex user " + king + " add T1mINCkingdom.chat.player", king + " /kingdom create " + kingdom);
    }

    void joinKingdom(String member, String king) {
        play("join " + member, "pex user " + member + " add T1mINCkingdom.menu",
                "pex user " + member + " add T1mINCkingdom.chat.player", king + " /kingdom invite " + member,
                member + " /kingdom accept");
    }

    FileConfiguration file(String path) {
        return YamlConfiguration.loadConfiguration(new File(plugins, "Kingdom/" + path + ".yml"));
    }

    String uuid(String name) {
        return server.player(name).getUniqueId().toString();
    }

    FileConfiguration playerFile(String name) {
        return file("Players/" + uuid(name));
    }

    /**
     * Rewrites the whole file with one key changed, so the file's other keys survive.
     */
    void write(String path, String key, Object value) throws IOException {
        FileConfiguration config = file(path);
        config.set(key, value);
        config.save(new File(plugins, "Kingdom/" + path + ".yml"));
    }

    boolean has(String name, String permission) {
        return server.player(name).hasPermission(permission);
    }

    static void assertShown(List<String> shown, String... lines) {
        // Order and repeats are ignored: shown [a, b] passes for (b) and for (a, a), but fails for
        // (c).
        assertTrue(shown.containsAll(Arrays.asList(lines)), () -> "expected " + Arrays.asList(lines) + " in " + shown);
    }
}
