/*
 * Lets an operator switch war day on or off with /warday. The state is stored as the integer
 * Settings.WarDay, 1 for on and 0 for off, in the Config file through ConfigManager. A change is
 * saved and broadcast with the sender's name; asking for the state already in force only tells the
 * sender. Only op status is checked here, with no permission node.
 */
package dalrenex.plugin.commands;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_10_R1.Block;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManager;

public class WarDay implements CommandExecutor, Listener {
    /**
     * Static, so every constructed instance overwrites it for all instances.
     */
    private static Main pl;
    public final HashMap<Player, ArrayList<Block>> hashmap = new HashMap<Player, ArrayList<Block>>();


    public WarDay(Main plugin) {
        pl = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("warday")) {
            if (sender.isOp()) {
                if (args.length == 1) {
                    // The config is loaded only once the argument count is right.
                    ConfigManager cm = new ConfigManager(pl, "Config");
                    FileConfiguration f = cm.getConfig();
                    // on and start mean the same, as do off and stop; case is ignored.
                    if (args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("start")) {
                        // getInt gives 0 when the key is missing, so an absent setting counts as
                        // off and start works. Start needs exactly 0 and stop exactly 1, so for
                        // any other stored number both refuse.
                        if (f.getInt("Settings.WarDay") == 0) {
                            f.set("Settings.WarDay", 1);
                            // The file is saved only when the value actually changes.
                            cm.saveConfig();
                            // broadcastMessage reaches every online player, not just the sender.
                            Bukkit.broadcastMessage("§c§lWarDay:§f Warday has been enabled by " + sender.getName() + ".");
                        } else {
                            sender.sendMessage("§c§lWarDay:§c Warday was already started.");
                        }
                    } else if (args[0].equalsIgnoreCase("off") || args[0].equalsIgnoreCase("stop")) {
                        if(f.getInt("Settings.WarDay") == 1) {
                            f.set("Settings.WarDay", 0);
                            cm.saveConfig();
                            Bukkit.broadcastMessage("§c§lWarDay:§f " + sender.getName() + " has disabled warday.");
                        } else {
                            sender.sendMessage("§c§lWarDay:§c It is not warday.");
                        }
                    } else {
                        sender.sendMessage("§c§lWarDay:§c Wrong usage, use: /warday on/off.");
                    }
                } else {
                    sender.sendMessage("§c§lWarDay:§c Wrong usage, use: /warday on/off.");
                }
            } else {
                sender.sendMessage("§e§lServer:§c No permission.");
            }
        }

        // Every path sends its own answer, so Bukkit's usage text is not wanted.
        return true;
    }
}
