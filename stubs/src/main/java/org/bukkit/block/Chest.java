// Stand-in for the Minecraft 1.10 server's Bukkit API: a chest block, which holds an inventory.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;

public interface Chest extends InventoryHolder {
    Location getLocation();
}
