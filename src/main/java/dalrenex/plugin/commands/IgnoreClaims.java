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
    private static Main pl;
    public final HashMap<Player, ArrayList<Block>> hashmap = new HashMap<Player, ArrayList<Block>>();


    public IgnoreClaims(Main plugin) {
        pl = plugin;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("ignorekingdomclaims")) {
            Player player = (Player) sender;
            if (sender.isOp() || player.hasPermission("DalreNex.admin")) {
                if(args.length == 1 && args[0].equalsIgnoreCase("on")) {
                    PermissionsEx.getUser(player).addPermission("DalreNex.ignoreclaims");
                    player.sendMessage("§e§lServer: §rIgnoreKingdomClaims has been enabled!");
                }
                if(args.length == 1 && args[0].equalsIgnoreCase("off")) {
                    PermissionsEx.getUser(player).removePermission("DalreNex.ignoreclaims");
                    player.sendMessage("§e§lServer: §rIgnoreKingdomClaims has been disabled!");
                }
            }
        }
        // When this returns false, Bukkit also sends the command's usage text, and every path here
        // returns false.
        return false;
    }
}
