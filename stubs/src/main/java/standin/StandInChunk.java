// Stand-in for the Minecraft 1.10 server: a chunk, equal to every other chunk of the same place.
package standin;

import org.bukkit.Chunk;

public final class StandInChunk implements Chunk {
    private final String world;
    private final int x;
    private final int z;

    public StandInChunk(String world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StandInChunk && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "Chunk{world=" + world + ",x=" + x + ",z=" + z + "}";
    }
}
