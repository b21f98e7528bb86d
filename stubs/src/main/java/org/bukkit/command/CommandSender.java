// Stand-in for the Minecraft 1.10 server's Bukkit API: who typed a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    boolean hasPermission(String name);
}
