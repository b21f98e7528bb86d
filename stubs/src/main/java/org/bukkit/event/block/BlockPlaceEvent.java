// Stand-in for the Minecraft 1.10 server's Bukkit API: a player places a block where the player stands.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

import standin.CancellableEvent;

public class BlockPlaceEvent extends CancellableEvent {
    private final Player player;

    public BlockPlaceEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
