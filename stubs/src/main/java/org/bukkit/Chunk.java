// Stand-in for the Minecraft 1.10 server's Bukkit API: a 16 by 16 column of the world.
package org.bukkit;

public interface Chunk {
}
