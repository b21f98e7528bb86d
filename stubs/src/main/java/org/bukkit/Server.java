// Stand-in for the Minecraft 1.10 server's Bukkit API: the server that Bukkit's static methods hand on to.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    World getWorld(String name);

    PluginManager getPluginManager();

    PluginCommand getPluginCommand(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    Player getPlayer(String name);

    Player getPlayer(UUID id);

    int broadcastMessage(String message);

    ScoreboardManager getScoreboardManager();
}
