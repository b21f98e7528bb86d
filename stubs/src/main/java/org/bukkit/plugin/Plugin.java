// Stand-in for the Minecraft 1.10 server's Bukkit API: a plugin that the server loaded.
package org.bukkit.plugin;

public interface Plugin {
}
