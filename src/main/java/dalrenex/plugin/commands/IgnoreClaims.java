/*
 * Handles the ignorekingdomclaims command, which lets an operator or a holder of DalreNex.admin
 * grant or revoke DalreNex.ignoreclaims on themselves through PermissionsEx. Only a single
 * argument of on or off, in any case, has an effect.
 */
package dalrenex.plugin.commands;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_10_R1.Block;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import ru.tehkode.permissions.bukkit.PermissionsEx;

import dalrenex.plugin.Main;

public class IgnoreClaims implements CommandExecutor, Listener {
    /**
     * Static, so every constructed instance overwrites it for all instances.
     */
    private static Main pl;
    public final HashMap<Player, ArrayList<Block>> hashmap = new HashMap<Player, ArrayList<Block>>();


    public IgnoreClaims(Main plugin) {
        pl = plugin;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The permission is the sender's own, so only a player sender is served.
        if (cmd.getName().equalsIgnoreCase("ignorekingdomclaims") && sender instanceof Player) {
            Player player = (Player) sender;
            // A sender without op or DalreNex.admin gets no message; control falls through to
            // return false.
            if (sender.isOp() || player.hasPermission("DalreNex.admin")) {
                if(args.length == 1 && args[0].equalsIgnoreCase("on")) {
                    // The node is set on the sender's own PermissionsEx user, so the command can
                    // never change another player's permissions.
                    PermissionsEx.getUser(player).addPermission("DalreNex.ignoreclaims");
                    player.sendMessage("§e§lServer: §rIgnoreKingdomClaims has been enabled!");
                    return true;
                }
                if(args.length == 1 && args[0].equalsIgnoreCase("off")) {
                    PermissionsEx.getUser(player).removePermission("DalreNex.ignoreclaims");
                    player.sendMessage("§e§lServer: §rIgnoreKingdomClaims has been disabled!");
                    return true;
                }
            }
        }
        // When this returns false, Bukkit also sends the command's usage text; only on and off
        // return true.
        return false;
    }
}
