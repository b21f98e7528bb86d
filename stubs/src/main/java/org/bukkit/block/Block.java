// Stand-in for the Minecraft 1.10 server's Bukkit API: a block in a world.
package org.bukkit.block;

import org.bukkit.Chunk;

public interface Block {
    Chunk getChunk();
}
