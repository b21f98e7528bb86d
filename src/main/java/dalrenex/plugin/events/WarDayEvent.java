/*
 * Cancels damage one player deals to another whenever the Settings.WarDay value in the plugin's
 * "Config" file is 0.
 */
package dalrenex.plugin.events;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManager;

public class WarDayEvent implements Listener {
    /**
     * Static, so each new instance replaces the plugin reference that every instance shares.
     */
    private static Main pl;
    public WarDayEvent(Main plugin){
        pl = plugin;
    }
    @EventHandler
    public void onHit(EntityDamageByEntityEvent e) {
        // Damage from mobs, projectiles or other non-player entities is left untouched.
        if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
            // A new ConfigManager is built on each player hit rather than held between events.
            ConfigManager cm = new ConfigManager(pl, "Config");
            FileConfiguration f = cm.getConfig();
            // Player-vs-player damage is blocked while war day is off
            if (f.getInt("Settings.WarDay") == 0)
                e.setCancelled(true);
        }
    }
}
