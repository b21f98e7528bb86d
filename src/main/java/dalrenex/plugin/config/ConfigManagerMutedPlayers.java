package dalrenex.plugin.config;

import dalrenex.plugin.Main;

/** Keeps MutedPlayers.yml in the plugin's data folder. */
public class ConfigManagerMutedPlayers extends ConfigManager {

    public ConfigManagerMutedPlayers(Main plugin, String name) {
        super(plugin, name);
    }
}
