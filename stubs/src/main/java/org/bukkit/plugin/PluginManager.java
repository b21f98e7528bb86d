// Stand-in for the Minecraft 1.10 server's Bukkit API: where plugins register their listeners.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
}
