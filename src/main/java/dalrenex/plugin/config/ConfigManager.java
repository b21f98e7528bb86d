package dalrenex.plugin.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import dalrenex.plugin.Main;

/**
 * Keeps one YAML file, NAME.yml, in the plugin's data folder. The file is read on the first
 * getConfig and written only by saveConfig.
 */
public class ConfigManager {
    private final File file;
    private FileConfiguration config;

    public ConfigManager(Main plugin, String name) {
        this(plugin.getDataFolder(), name);
    }

    protected ConfigManager(File folder, String name) {
        this.file = new File(folder, name + ".yml");
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(file);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean exists() {
        return file.exists();
    }
}
