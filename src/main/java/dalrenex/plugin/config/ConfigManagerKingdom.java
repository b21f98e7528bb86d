package dalrenex.plugin.config;

import java.io.File;

import dalrenex.plugin.Main;

/** Keeps a kingdom's file, Kingdoms/NAME.yml; the kingdom exists once it is saved. */
public class ConfigManagerKingdom extends ConfigManager {

    public ConfigManagerKingdom(Main plugin, String kingdom) {
        super(new File(plugin.getDataFolder(), "Kingdoms"), kingdom);
    }
}
