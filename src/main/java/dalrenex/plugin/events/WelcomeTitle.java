/*
 * Greets each joining player with a screen title. When the shared "Config" file does not exist
 * yet, it writes default settings and shows the configured welcome title, with the player's
 * kingdom name as subtitle. Otherwise it shows a fixed formatted title and a subtitle with the
 * player's name, plus the kingdom name when the player's file has one.
 */
package dalrenex.plugin.events;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManager;
import dalrenex.plugin.config.ConfigManagerPlayer;

public class  WelcomeTitle implements Listener {
	private Main plugin;

	public WelcomeTitle(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Both managers are created anew on every join, so each join reads the files again.
		ConfigManager configManager = new ConfigManager(plugin, "Config");
		ConfigManagerPlayer playerConfigManager = new ConfigManagerPlayer(plugin, player);

		
		// If the config doesn't exist yet, create it with default settings
		if (!configManager.exists()) {
			FileConfiguration fileConfig = configManager.getConfig();

			// These defaults are written only on a join that finds no config file.
			fileConfig.set("Settings", "");
			fileConfig.set("Settings.WelcomeTitle", "Free§b§lKingdom");
			fileConfig.set("Settings.WarDay"      , 0                );

			configManager.saveConfig();
			
			FileConfiguration playerFileConfig = playerConfigManager.getConfig();
			
			String kingdomNAAM   = playerFileConfig.getString ("Kingdom.Name"    );
			String welcomeTitle  = fileConfig      .getString ("Settings.WelcomeTitle");

			// Both branches send the same arguments; a player without a kingdom gets a null
			// subtitle.
			if (kingdomNAAM != null) {
				player.sendTitle(welcomeTitle, kingdomNAAM);
			}
			else player.sendTitle(welcomeTitle, kingdomNAAM);

			
		} else {
			FileConfiguration fileConfig = configManager.getConfig();

			FileConfiguration playerFileConfig = playerConfigManager.getConfig();
			
			String kingdomNAAM   = playerFileConfig.getString ("Kingdom.Name"    );
			String welcomeTitle  = fileConfig      .getString ("Settings.WelcomeTitle");
	
	
			// Section-sign formatting codes style the hard-coded title.
			if (kingdomNAAM != null) {
				player.sendTitle(
						"§6§kii" + "§3§l" +
						"§3§lFree" + "§b§lKingdom"  + 
						"§6§kii", 
						"§r" +
						"Welcome" + ": " + player.getName() +
						" " +

						"Your Kingdom" + ": "+ kingdomNAAM  + "!"
						);

			}else {
				player.sendTitle(
						"§6§kii" + "§3§l" +
						"§3§lFree" + "§b§lKingdom"  + 
						"§6§kii", 
						"§r" +
						"Welcome" + ": " + player.getName() +
						"!");
			}
		}
		

	}
}
