package dalrenex.plugin.config;

import java.io.File;

import dalrenex.plugin.Main;

/** Keeps a claimed chunk's file, ClaimedChunks/CHUNK.yml, named by the chunk's text. */
public class ConfigManagerClaimedChunks extends ConfigManager {

    public ConfigManagerClaimedChunks(Main plugin, String chunk) {
        super(new File(plugin.getDataFolder(), "ClaimedChunks"), chunk);
    }
}
