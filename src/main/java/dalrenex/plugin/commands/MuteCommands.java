/*
 * Handles two admin commands, muteplayer and unmuteplayer, which add or remove an online player's
 * UUID in the MutedPlayers string list of the MutedPlayers config. Each run loads the list through
 * ConfigManagerMutedPlayers, edits it, puts it back with set and saves the file, then tells both
 * the sender and the target. The name argument must equal an online player's name, ignoring case,
 * or the sender is told the player is not online.
 */
package dalrenex.plugin.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_10_R1.Block;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManagerMutedPlayers;

public class MuteCommands implements CommandExecutor, Listener {
    /**
     * Static, so every constructed instance overwrites it for all instances.
     */
    private static Main pl;
    public final HashMap<Player, ArrayList<Block>> hashmap = new HashMap<Player, ArrayList<Block>>();


    public MuteCommands(Main plugin) {
        pl = plugin;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Mutes an online player by adding their UUID to the MutedPlayers list. Storing the UUID
        // keeps the mute in place across name changes.
        // The sender may be the server console as well as a player.
        if(cmd.getName().equalsIgnoreCase("muteplayer")) {
            if(sender.isOp() || sender.hasPermission("DalreNex.admin")) {
                // Exactly one argument is accepted; any other count gets the usage line.
                if (args.length == 1) {
                    // Bukkit.getPlayer resolves the name to an online player; the loop below only
                    // goes on when some online player's name equals args[0], ignoring case.
                    Player targetPlayer = Bukkit.getPlayer(args[0]);
                    boolean playerFound = false;
                    // The scan stops at the first matching name. playerFound records whether a
                    // match was found, so the not-online message is sent only when there was none.
                    for(Player player1 : Bukkit.getServer().getOnlinePlayers()) {
                        if(!player1.getName().equalsIgnoreCase(args[0])) {
                            continue;
                        }
                        ConfigManagerMutedPlayers cm10 = new ConfigManagerMutedPlayers(pl, "MutedPlayers");
                        FileConfiguration MutedPlayers = cm10.getConfig();
                        // getStringList gives an empty list when the key is missing, so the first
                        // mute starts the list.
                        List<String> Muted = MutedPlayers.getStringList("MutedPlayers");
                        // The contains check keeps a mute from adding the same UUID twice; a
                        // repeat only reports that the player is already muted.
                        if (!Muted.contains(targetPlayer.getUniqueId().toString())) {
                            Muted.add(targetPlayer.getUniqueId().toString());
                            // set puts the edited list into the configuration, and saveConfig then
                            // writes it to the file.
                            MutedPlayers.set("MutedPlayers", Muted);
                            cm10.saveConfig();
                            sender.sendMessage("§e§lServer:§f " + args[0] + " has been muted!");
                            targetPlayer.sendMessage("§e§lServer:§f You are now been muted!");
                        } else {
                            sender.sendMessage("§e§lServer:§c "+ args[0] +" already muted!");
                        }
                        playerFound = true;
                        break;
                    }if(!playerFound) {
                        sender.sendMessage("§e§lServer:§c "+ args[0] +" is not online!");
                    }
                } else {
                    sender.sendMessage("§e§lServer:§c Usage: /muteplayer [PlayerName]");
                }
            } else {
                sender.sendMessage("§e§lServer:§c No permission to use this!");
            }
        }

        // This is a separate if rather than else-if, but the two command names differ, so at most
        // one block runs per call.
        if(cmd.getName().equalsIgnoreCase("unmuteplayer")) {
            if (sender.isOp() || sender.hasPermission("DalreNex.admin")) {
                if (args.length == 1) {
                    Player targetPlayer = Bukkit.getPlayer(args[0]);
                    boolean playerFound = false;
                    for (Player player1 : Bukkit.getServer().getOnlinePlayers()) {
                        if (!player1.getName().equalsIgnoreCase(args[0])) {
                            continue;
                        }
                        ConfigManagerMutedPlayers cm10 = new ConfigManagerMutedPlayers(pl, "MutedPlayers");
                        FileConfiguration MutedPlayers = cm10.getConfig();
                        List<String> Muted = MutedPlayers.getStringList("MutedPlayers");
                        if (Muted.contains(targetPlayer.getUniqueId().toString())) {
                            // remove(Object) drops only the first entry equal to this UUID string.
                            Muted.remove(targetPlayer.getUniqueId().toString());
                            MutedPlayers.set("MutedPlayers", Muted);
                            cm10.saveConfig();
                            sender.sendMessage("§e§lServer:§f " + args[0] + " has been unmuted!");
                            targetPlayer.sendMessage("§e§lServer:§f You are now been unmuted!");
                        } else {
                            sender.sendMessage("§e§lServer:§c " + args[0] + " isn't muted!");
                        }
                        playerFound = true;
                        break;
                    }
                    if (!playerFound) {
                        sender.sendMessage("§e§lServer:§c " + args[0] + " is not online!");
                    }
                } else {
                    sender.sendMessage("§e§lServer:§c Usage: /unmuteplayer [PlayerName]");
                }
            } else {
                sender.sendMessage("§e§lServer:§c No permission to use this!");
            }
        }
        // Every branch above reports its own outcome, so returning true keeps Bukkit from adding
        // the usage text.
        return true;
    }
}
