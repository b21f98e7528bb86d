// Stand-in for the Minecraft 1.10 server's Bukkit API: one entity hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

import standin.CancellableEvent;

public class EntityDamageByEntityEvent extends CancellableEvent {
    private final Entity damager;
    private final Entity entity;

    public EntityDamageByEntityEvent(Entity damager, Entity entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getDamager() {
        return damager;
    }
}
