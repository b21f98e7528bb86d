// Stand-in for the Minecraft 1.10 server: loads a plugin, keeps its players, commands, listeners and scoreboard.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike CraftBukkit, only one world, named world, exists, and players never quit, so each name
 * that has joined stays online.
 */
public class StandInServer implements Server, PluginManager {
    /** What the players were shown, each line led by the player's name, in the order shown. */
    public final List<String> shown = new ArrayList<String>();
    private final World world = new World() {
        public String getName() {
            return "world";
        }
    };
    private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();
    private final StandInScoreboard scoreboard = new StandInScoreboard();

    public StandInServer() {
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml through the loader, declares its commands and enables its main class. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        for (Map.Entry<String, Object> entry : declared.entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey());
            commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
            Object aliases = entry.getValue() instanceof Map ? ((Map<String, Object>) entry.getValue()).get("aliases") : null;
            if (aliases instanceof List) {
                for (Object alias : (List<Object>) aliases) {
                    commands.put(alias.toString().toLowerCase(Locale.ROOT), command);
                }
            }
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    /** A new name is a new player, standing at the spawn; each join fires PlayerJoinEvent. */
    public StandInPlayer join(String name) {
        StandInPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player == null) {
            player = new StandInPlayer(this, name, new Location(world, 0, 64, 0));
            players.put(name.toLowerCase(Locale.ROOT), player);
        }
        fire(new PlayerJoinEvent(player));
        return player;
    }

    /** The player who joined under this name, ignoring case. */
    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player == null) {
            throw new IllegalArgumentException(name + " has not joined");
        }
        return player;
    }

    /** Runs a typed command line (without its slash) through the executor of the command it names. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The executor's false return is ignored and the command's permission is never tested,
            // whereas Bukkit tests the permission first and sends the usage message on false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
        }
    }

    /** Calls each registered handler whose parameter takes the event, and gives the event back. */
    public <T extends Event> T fire(T event) {
        // Handlers run in registration order for any event their parameter accepts, ignoring
        // EventPriority and ignoreCancelled, unlike Bukkit's priority-sorted handler lists.
        for (Map.Entry<Listener, Method> handler : handlers) {
            Method method = handler.getValue();
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler.getKey(), event);
                } catch (InvocationTargetException e) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new SimpleEntry<Listener, Method>(listener, method));
            }
        }
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, size, title);
    }

    /** The online player of this name, ignoring case, else the first whose name starts with it. */
    public Player getPlayer(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (players.containsKey(lower)) {
            return players.get(lower);
        }
        // The first prefix match in join order wins, whereas CraftBukkit picks the matching name
        // closest in length.
        for (StandInPlayer player : players.values()) {
            if (player.getName().toLowerCase(Locale.ROOT).startsWith(lower)) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayer(UUID id) {
        for (StandInPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public int broadcastMessage(String message) {
        // Every player gets the message and the count is all players, whereas Bukkit sends only to
        // holders of the broadcast permission and to the console.
        for (StandInPlayer player : players.values()) {
            player.sendMessage(message);
        }
        return players.size();
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboard;
    }
}
