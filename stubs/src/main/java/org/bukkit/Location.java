// Stand-in for the Minecraft 1.10 server's Bukkit API: a place in a world.
package org.bukkit;

import standin.StandInChunk;

public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Chunk getChunk() {
        // A new chunk each call here, where Bukkit asks the world for it.
        return new StandInChunk(world.getName(), getBlockX() >> 4, getBlockZ() >> 4);
    }
}
