// Stand-in for the Minecraft 1.10 server's Bukkit API: the meta of a head, which shows its owner's skin.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
