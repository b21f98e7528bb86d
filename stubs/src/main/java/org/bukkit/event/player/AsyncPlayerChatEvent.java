// Stand-in for the Minecraft 1.10 server's Bukkit API: a player says something in chat.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

import standin.CancellableEvent;

public class AsyncPlayerChatEvent extends CancellableEvent {
    private final Player player;
    private String message;

    public AsyncPlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
