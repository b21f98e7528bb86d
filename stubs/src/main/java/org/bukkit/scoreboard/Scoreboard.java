// Stand-in for the Minecraft 1.10 server's Bukkit API: the scoreboard, which keeps teams by name.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Team registerNewTeam(String name);

    Team getTeam(String name);
}
