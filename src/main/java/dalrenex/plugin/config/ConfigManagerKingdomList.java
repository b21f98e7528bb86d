package dalrenex.plugin.config;

import dalrenex.plugin.Main;

/** Keeps KingdomList.yml in the plugin's data folder. */
public class ConfigManagerKingdomList extends ConfigManager {

    public ConfigManagerKingdomList(Main plugin, String name) {
        super(plugin, name);
    }
}
