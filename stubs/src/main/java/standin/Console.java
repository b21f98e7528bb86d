// Stand-in for the Minecraft 1.10 server's console: loads a plugin jar and plays players from typed lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Console {
    private final StandInServer server;

    public Console(StandInServer server) {
        this.server = server;
    }

    /** java -jar server-standin.jar PLUGIN.jar: the plugin's data folder is plugins/NAME here. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar server-standin-1.10.jar PLUGIN.jar < LINES");
            System.exit(2);
        }
        StandInServer server = new StandInServer();
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                Console.class.getClassLoader());
        server.load(loader, new File("plugins"));
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            for (String shown : console.play(line)) {
                out.println(shown);
            }
        }
    }

    /** Carries out one line and gives what the players were shown meanwhile. */
    public List<String> play(String line) {
        try {
            String trimmed = line.trim();
            act(trimmed, trimmed.split("\\s+"));
        } catch (RuntimeException e) {
            server.shown.add("cannot read \"" + line + "\": " + e.getMessage());
        }
        List<String> shown = new ArrayList<String>(server.shown);
        server.shown.clear();
        return shown;
    }

    private void act(String line, String[] words) {
        if (words[0].equals("join") && words.length == 2) {
            server.join(words[1]);
        } else if (words[0].equals("op") && words.length == 2) {
            server.player(words[1]).setOp(true);
        } else if (words[0].equals("pex") && words.length == 5 && words[1].equals("user")) {
            PermissionUser user = PermissionsEx.getUser(server.player(words[2]));
            if (words[3].equals("add")) {
                user.addPermission(words[4]);
            } else if (words[3].equals("remove")) {
                user.removePermission(words[4]);
            } else {
                throw new IllegalArgumentException("add or remove?");
            }
        } else if (words.length > 1) {
            StandInPlayer player = server.player(words[0]);
            String rest = line.substring(words[0].length()).trim();
            if (rest.startsWith("/")) {
                server.dispatch(player, rest.substring(1));
            } else {
                act(player, words, rest);
            }
        } else {
            throw new IllegalArgumentException("unknown action");
        }
    }

    private void act(StandInPlayer player, String[] words, String rest) {
        String action = words[1];
        if (action.equals("chat")) {
            // The event fires on the calling thread here, where a server fires player chat off its
            // main thread.
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest.substring(4).trim());
            if (!cancelled(player, server.fire(chat))) {
                server.broadcastMessage("<" + player.getName() + "> " + chat.getMessage());
            }
        } else if (action.equals("goto")) {
            Location to = at(words);
            if (!cancelled(player, server.fire(new PlayerMoveEvent(player, player.location, to)))) {
                // A cancel leaves the player where they were, and unlike Bukkit's event this one
                // has no setTo, so the place given is where they land.
                player.location = to;
            }
        } else if (action.equals("place")) {
            // Neither placing nor breaking changes the world here; only a cancel is reported to
            // the player.
            cancelled(player, server.fire(new BlockPlaceEvent(blockAt(placeOf(player, words)), player)));
        } else if (action.equals("break")) {
            cancelled(player, server.fire(new BlockBreakEvent(blockAt(placeOf(player, words)), player)));
        } else if (action.equals("openchest")) {
            final Location where = placeOf(player, words);
            if (player.openInventory(server.createInventory(new Chest() {
                public Location getLocation() {
                    return where;
                }
            }, 27, "Chest")) == null) {
                player.show("cancelled");
            }
        } else if (action.equals("hit")) {
            // Only the event fires; no health is taken, so a hit shows nothing unless it is
            // cancelled.
            cancelled(player, server.fire(new EntityDamageByEntityEvent(player, server.player(words[2]))));
        } else if (action.equals("click") || action.equals("put") || action.equals("close")) {
            actOnOpenInventory(player, words);
        } else {
            throw new IllegalArgumentException("unknown action");
        }
    }

    /** The place X Y Z that follows the action. */
    private Location at(String[] words) {
        return new Location(server.getWorld("world"), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                Double.parseDouble(words[4]));
    }

    /** The place X Y Z where they follow the action, else where the player stands. */
    private Location placeOf(StandInPlayer player, String[] words) {
        return words.length == 2 ? player.location : at(words);
    }

    private static Block blockAt(final Location where) {
        return new Block() {
            public Chunk getChunk() {
                return where.getChunk();
            }
        };
    }

    private void actOnOpenInventory(StandInPlayer player, String[] words) {
        Inventory open = player.openInventory;
        if (open == null) {
            throw new IllegalArgumentException(player.getName() + " has no inventory open");
        } else if (words[1].equals("click")) {
            int slot = Integer.parseInt(words[2]);
            cancelled(player, server.fire(new InventoryClickEvent(player, open, open.getItem(slot))));
        } else if (words[1].equals("put")) {
            // Fills the slot without firing a click event, which a player's click would fire on a
            // server.
            open.setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3].toUpperCase())));
        } else {
            player.closeInventory();
        }
    }

    private static boolean cancelled(StandInPlayer player, Cancellable event) {
        if (event.isCancelled()) {
            player.show("cancelled");
        }
        return event.isCancelled();
    }
}
