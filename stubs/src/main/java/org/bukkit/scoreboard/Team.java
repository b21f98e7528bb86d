// Stand-in for the Minecraft 1.10 server's Bukkit API: a team of players on the scoreboard.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
    void setPrefix(String prefix);

    void addPlayer(OfflinePlayer player);

    boolean removePlayer(OfflinePlayer player);

    void setAllowFriendlyFire(boolean enabled);
}
