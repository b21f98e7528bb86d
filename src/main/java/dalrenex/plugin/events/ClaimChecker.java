/*
 * Protects claimed land from players of other kingdoms by cancelling block placing, block breaking
 * and chest opening. Each handler first reads the war-day flag from the Config file, and when that
 * flag is 1 every action is allowed. Otherwise the chunk of the affected block or chest is looked
 * up, as its toString text, in the shared Claimed_Chunks list, and a chunk missing from that list
 * is open to everyone. For a claimed chunk, the acting player's kingdom is read from their player
 * file and that kingdom's Claims list decides the outcome, unless the player holds the
 * ignore-claims permission.
 */
package dalrenex.plugin.events;

import java.util.List;

import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManager;
import dalrenex.plugin.config.ConfigManagerKingdom;
import dalrenex.plugin.config.ConfigManagerKingdomClaimList;
import dalrenex.plugin.config.ConfigManagerPlayer;

/**
 * Holds only the plugin reference, which it passes into each config manager it builds for every
 * event.
 */
public class ClaimChecker implements Listener {

  private Main plugin;

  public ClaimChecker(Main plugin) {
    this.plugin = plugin;
  }

  @EventHandler
  public void onBuild(BlockPlaceEvent event) {
    ConfigManager warday = new ConfigManager(plugin, "Config");
    FileConfiguration f = warday.getConfig();

    // getInt yields 0 for a missing key, so war day is off unless the setting is exactly 1.
    if (f.getInt("Settings.WarDay") == 1) {

      // Clearing the flag explicitly also clears a cancellation set by a listener that ran
      // earlier.
      event.setCancelled(false);
    } else {

      Player player = event.getPlayer();
      // The chunk checked is the block's, which may lie next to the one the player stands in.
      // Chunks are compared as toString text, so both claim lists must store entries in this same
      // form.
      String Chunk = event.getBlock().getChunk().toString();

      ConfigManagerKingdomClaimList cm1 = new ConfigManagerKingdomClaimList(plugin,
          "KingdomClaimList");
      FileConfiguration ClaimConfig = cm1.getConfig();

      List<String> ChunksListConfig = ClaimConfig.getStringList("Claimed_Chunks");

      // Unclaimed chunks are left alone, so the player and kingdom files are only read for claimed
      // ones.
      if (ChunksListConfig.contains(Chunk)) {

        ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
        FileConfiguration PlayerConfig = cm.getConfig();

        String kingdomNAAM = PlayerConfig.getString("Kingdom.Name");

        ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
        FileConfiguration KingdomConfig = cm2.getConfig();

        // Example: a chunk text present in Claimed_Chunks but absent from this list belongs to
        // another kingdom, so the placement is refused.
        List<String> ChunksListKingdom = KingdomConfig.getStringList("Claims");

        // The bypass permission is checked only after both files are read, and a holder gets the
        // event uncancelled even inside a foreign claim.
        if (player.hasPermission("DalreNex.ignoreclaims")) {
          event.setCancelled(false);
        } else if (!ChunksListKingdom.contains(Chunk)) {
          player.sendMessage("§6§lKingdom:§c You can't build in the land from anthor kingdom!");
          event.setCancelled(true);
        }
      }
    }
  }

  @EventHandler
  public void onBreak(BlockBreakEvent event) {

    ConfigManager warday = new ConfigManager(plugin, "Config");
    FileConfiguration f = warday.getConfig();

    // Same sequence as onBuild, applied to broken blocks; only the message sent differs.
    if (f.getInt("Settings.WarDay") == 1) {

      event.setCancelled(false);

    } else {

      Player player = event.getPlayer();
      String Chunk = event.getBlock().getChunk().toString();

      ConfigManagerKingdomClaimList cm1 = new ConfigManagerKingdomClaimList(plugin,
          "KingdomClaimList");
      FileConfiguration ClaimConfig = cm1.getConfig();

      List<String> ChunksListConfig = ClaimConfig.getStringList("Claimed_Chunks");

      if (ChunksListConfig.contains(Chunk)) {

        ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
        FileConfiguration PlayerConfig = cm.getConfig();

        String kingdomNAAM = PlayerConfig.getString("Kingdom.Name");

        ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
        FileConfiguration KingdomConfig = cm2.getConfig();

        List<String> ChunksListKingdom = KingdomConfig.getStringList("Claims");

        if (player.hasPermission("DalreNex.ignoreclaims")) {
          event.setCancelled(false);
        } else if (!ChunksListKingdom.contains(Chunk)) {
          player.sendMessage("§6§lKingdom:§c You can't edite anthor kingdoms land!");
          event.setCancelled(true);
        }
      }
    }
  }

  @EventHandler
  public void onChest(InventoryOpenEvent event) {

    ConfigManager warday = new ConfigManager(plugin, "Config");
    FileConfiguration f = warday.getConfig();

    // Only inventories held by a single or double chest are checked; any other inventory passes
    // with no change to the event.
    if (f.getInt("Settings.WarDay") == 1) {

      event.setCancelled(false);

    } else if (event.getInventory().getHolder() instanceof Chest
        || event.getInventory().getHolder() instanceof DoubleChest) {

      Player player = (Player) event.getPlayer();
      // A double chest is judged by the chunk of the single location it reports, even though its
      // two halves could sit on a chunk border.
      String Chunk = (event.getInventory().getHolder() instanceof Chest
          ? ((Chest) event.getInventory().getHolder()).getLocation()
          : ((DoubleChest) event.getInventory().getHolder()).getLocation()).getChunk().toString();

      ConfigManagerKingdomClaimList cm1 = new ConfigManagerKingdomClaimList(plugin,
          "KingdomClaimList");
      FileConfiguration ClaimConfig = cm1.getConfig();

      List<String> ChunksListConfig = ClaimConfig.getStringList("Claimed_Chunks");

      if (ChunksListConfig.contains(Chunk)) {

        ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
        FileConfiguration PlayerConfig = cm.getConfig();

        String kingdomNAAM = PlayerConfig.getString("Kingdom.Name");

        ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
        FileConfiguration KingdomConfig = cm2.getConfig();

        List<String> ChunksListKingdom = KingdomConfig.getStringList("Claims");

        if (player.hasPermission("DalreNex.ignoreclaims")) {
          event.setCancelled(false);
        } else if (!ChunksListKingdom.contains(Chunk)) {
          player.sendMessage("§6§lKingdom:§c You can't open the chest from anthor kingdom!");
          event.setCancelled(true);
        }
      }
    }
  }
}
