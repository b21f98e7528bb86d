// Stand-in for the Minecraft 1.10 server's Bukkit API: an inventory as a player sees it open.
package org.bukkit.inventory;

public abstract class InventoryView {
}
