// Stand-in for the Minecraft 1.10 server's Bukkit API: a player on the server.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    void sendTitle(String title, String subtitle);
}
