// Stand-in for the Minecraft 1.10 server's Bukkit API: what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
