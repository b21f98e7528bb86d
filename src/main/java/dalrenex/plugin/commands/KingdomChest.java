/*
 * Opens a nine-slot, holderless inventory titled KingdomChest for a player.
 */
package dalrenex.plugin.commands;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class KingdomChest {
    public KingdomChest(Player player) {

    }

    public void KingdomChests(Player player) {
        // Created on each call and never stored, so each opening shows an empty inventory.
        Inventory inventory = Bukkit.createInventory(null, 9, "KingdomChest");
        player.openInventory(inventory);
    }

}
