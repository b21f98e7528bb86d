// Stand-in for the Minecraft 1.10 server's Bukkit API: something that happened on the server.
package org.bukkit.event;

public abstract class Event {
}
