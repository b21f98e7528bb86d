// Stand-in for the Minecraft 1.10 server's Bukkit API: two chest blocks side by side.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;

public class DoubleChest implements InventoryHolder {
    private final Location location;

    public DoubleChest(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
