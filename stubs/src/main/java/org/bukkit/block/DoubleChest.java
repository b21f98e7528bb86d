// Stand-in for the Minecraft 1.10 server's Bukkit API: two chest blocks side by side.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class DoubleChest implements InventoryHolder {
}
