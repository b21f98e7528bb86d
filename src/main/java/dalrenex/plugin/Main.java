/*
 * Wires the plugin up when the server enables it. Each command name gets its executor, and each
 * event listener is registered once. Every executor and listener is handed the plugin itself.
 */
package dalrenex.plugin;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import dalrenex.plugin.commands.IgnoreClaims;
import dalrenex.plugin.commands.KingdomCommands;
import dalrenex.plugin.commands.MuteCommands;
import dalrenex.plugin.commands.WarDay;
import dalrenex.plugin.events.ChatManager;
import dalrenex.plugin.events.ClaimChecker;
import dalrenex.plugin.events.ClaimWelcomeTitle;
import dalrenex.plugin.events.KingdomMenu;
import dalrenex.plugin.events.WarDayEvent;
import dalrenex.plugin.events.WelcomeTitle;

/**
 * The plugin's start, named by plugin.yml. One KingdomCommands serves both /kingdom and /kd, so
 * the invites it keeps are the same whichever name a player types.
 */
public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        KingdomCommands kingdomCommands = new KingdomCommands(this);
        // Each name must be declared in plugin.yml. For an undeclared name, getCommand returns
        // null, this line throws, and the rest of enabling never runs.
        getCommand("kingdom").setExecutor(kingdomCommands);
        getCommand("kd").setExecutor(kingdomCommands);
        getCommand("warday").setExecutor(new WarDay(this));
        // Like the kingdom commands, one MuteCommands answers both mute and unmute, so whatever it
        // holds is shared by the two.
        MuteCommands muteCommands = new MuteCommands(this);
        getCommand("muteplayer").setExecutor(muteCommands);
        getCommand("unmuteplayer").setExecutor(muteCommands);
        getCommand("ignorekingdomclaims").setExecutor(new IgnoreClaims(this));

        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new ChatManager(this), this);
        pluginManager.registerEvents(new ClaimChecker(this), this);
        pluginManager.registerEvents(new ClaimWelcomeTitle(this), this);
        pluginManager.registerEvents(new KingdomMenu(this), this);
        pluginManager.registerEvents(new WarDayEvent(this), this);
        pluginManager.registerEvents(new WelcomeTitle(this), this);
    }
}
