// Stand-in for the Minecraft 1.10 server's Bukkit API: an event that a listener can call off.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
