// Stand-in for the Minecraft 1.10 server's Bukkit API: a player, online or not.
package org.bukkit;

public interface OfflinePlayer {
}
