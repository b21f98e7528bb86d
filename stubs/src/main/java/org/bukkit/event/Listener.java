// Stand-in for the Minecraft 1.10 server's Bukkit API: an object whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
