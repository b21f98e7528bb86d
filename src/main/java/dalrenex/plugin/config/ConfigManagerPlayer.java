package dalrenex.plugin.config;

import java.io.File;

import org.bukkit.entity.Player;

import dalrenex.plugin.Main;

/**
 * Keeps a player's file, Players/UUID.yml. It is created empty when missing, so every player who
 * has joined has one.
 */
public class ConfigManagerPlayer extends ConfigManager {

    public ConfigManagerPlayer(Main plugin, Player player) {
        super(new File(plugin.getDataFolder(), "Players"), player.getUniqueId().toString());
        if (!exists()) {
            saveConfig();
        }
    }
}
