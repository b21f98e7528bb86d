// Stand-in for the Minecraft 1.10 server's Bukkit API: the head variants, in the server's order.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER, DRAGON
}
