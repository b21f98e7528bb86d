// Stand-in for the Minecraft 1.10 server's Bukkit API: what runs a command.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
