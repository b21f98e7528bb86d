// Stand-in for the Minecraft 1.10 server's Bukkit API: gives the server's scoreboard.
package org.bukkit.scoreboard;

public interface ScoreboardManager {
    Scoreboard getMainScoreboard();
}
