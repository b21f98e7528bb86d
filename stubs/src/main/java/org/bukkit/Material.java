// Stand-in for the Minecraft 1.10 server's Bukkit API: the item types the plugin uses.
package org.bukkit;

public enum Material {
    BOOK_AND_QUILL, SKULL_ITEM, SIGN, WOOD_DOOR, BED, CHEST, BARRIER
}
