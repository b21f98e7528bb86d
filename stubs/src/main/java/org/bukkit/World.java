// Stand-in for the Minecraft 1.10 server's Bukkit API: a world of the server.
package org.bukkit;

public interface World {
    String getName();
}
