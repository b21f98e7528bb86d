package dalrenex.plugin.config;

import dalrenex.plugin.Main;

/** Keeps KingdomClaimList.yml in the plugin's data folder. */
public class ConfigManagerKingdomClaimList extends ConfigManager {

    public ConfigManagerKingdomClaimList(Main plugin, String name) {
        super(plugin, name);
    }
}
