/*
 * Shows a title when a player crosses into land held by a different party: the claiming kingdom's
 * name and description on entering a claim, or a wilderness notice on stepping into unclaimed
 * land. On every move it loads the player's kingdom file for its Ally and Enemy lists. It then
 * compares the from and to chunks, as toString text, against the shared Claimed_Chunks list.
 * Per-chunk files keyed by that text supply the owner under ClaimedBy and the subtitle under
 * Discription.
 */
package dalrenex.plugin.events;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManagerClaimedChunks;
import dalrenex.plugin.config.ConfigManagerKingdom;
import dalrenex.plugin.config.ConfigManagerKingdomClaimList;
import dalrenex.plugin.config.ConfigManagerPlayer;

public class ClaimWelcomeTitle implements Listener {

  private Main plugin;

  public ClaimWelcomeTitle(Main plugin) {
    this.plugin = plugin;
  }

  @EventHandler
  public void title(PlayerMoveEvent event) {

    Player player = event.getPlayer();
    String Chunk1 = event.getFrom().getChunk().toString();
    String Chunk2 = event.getTo().getChunk().toString();

    ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
    FileConfiguration f = cm.getConfig();
    String kingdomNAAM = f.getString("Kingdom.Name");

    ConfigManagerKingdom cm3 = new ConfigManagerKingdom(plugin, kingdomNAAM);
    FileConfiguration KingdomConfig = cm3.getConfig();

    List<String> ally = KingdomConfig.getStringList("Ally");
    List<String> enemy = KingdomConfig.getStringList("Enemy");

    // Moves inside one chunk stop here, since only a chunk crossing can change the title.
    if (event.getFrom().getChunk().equals(event.getTo().getChunk())) {
      event.setCancelled(false);
    } else {

      ConfigManagerKingdomClaimList cm1 = new ConfigManagerKingdomClaimList(plugin,
          "KingdomClaimList");
      FileConfiguration ClaimConfig = cm1.getConfig();

      List<String> ChunksListConfig = ClaimConfig.getStringList("Claimed_Chunks");

      // The branches cover the four combinations of old and new claim status: unclaimed to
      // claimed, unclaimed to unclaimed, claimed to claimed, and claimed to unclaimed.
      if (!ChunksListConfig.contains(Chunk1) && ChunksListConfig.contains(Chunk2)) {

        ConfigManagerClaimedChunks cm7 = new ConfigManagerClaimedChunks(plugin, Chunk2);
        FileConfiguration Claimed = cm7.getConfig();

        String BovenTitle = (String) Claimed.get("ClaimedBy");
        String OnderTitle = (String) Claimed.get("Discription");

        // Colour shows the player's relation to the owner: green when the player holds that
        // kingdom's chat permission, light purple for allies, red for enemies, white otherwise.
        // Branch order matters, so a kingdom listed as both ally and enemy is shown as an ally.
        if (player.hasPermission("T1mINCkingdom.chat." + BovenTitle)) {
          player.sendTitle("§a§l" + BovenTitle, "§e§l" + OnderTitle);
        } else if (ally.contains(BovenTitle)) {
          player.sendTitle("§d§l" + BovenTitle, "§e§l" + OnderTitle);
        } else if (enemy.contains(BovenTitle)) {
          player.sendTitle("§c§l" + BovenTitle, "§e§l" + OnderTitle);
        } else if (!enemy.contains(BovenTitle) || !ally.contains(BovenTitle)) {
          player.sendTitle("§f§l" + BovenTitle, "§e§l" + OnderTitle);
        }

      } else if (!ChunksListConfig.contains(Chunk1) && !ChunksListConfig.contains(Chunk2)) {
        event.setCancelled(false);
      } else if (ChunksListConfig.contains(Chunk1) && ChunksListConfig.contains(Chunk2)) {

        ConfigManagerClaimedChunks cm8 = new ConfigManagerClaimedChunks(plugin, Chunk1);
        FileConfiguration Claimed = cm8.getConfig();

        String Claim1 = (String) Claimed.get("ClaimedBy");

        ConfigManagerClaimedChunks cm9 = new ConfigManagerClaimedChunks(plugin, Chunk2);
        FileConfiguration Claimed2 = cm9.getConfig();

        String Claim2 = (String) Claimed2.get("ClaimedBy");

        // Walking between two chunks of the same owner shows nothing; for example owners A then A
        // stay silent, while A then B shows B's title.
        if (Claim1.equals(Claim2)) {
          event.setCancelled(false);
        } else {

          ConfigManagerClaimedChunks cm7 = new ConfigManagerClaimedChunks(plugin, Chunk2);
          FileConfiguration Claimed7 = cm7.getConfig();

          String BovenTitle = (String) Claimed7.get("ClaimedBy");
          String OnderTitle = (String) Claimed7.get("Discription");

          // Same colour choice as on entering a claim from the wilderness, here using the new
          // chunk's owner.
          if (player.hasPermission("T1mINCkingdom.chat." + BovenTitle)) {
            player.sendTitle("§a§l" + BovenTitle, "§e§l" + OnderTitle);
          } else if (ally.contains(BovenTitle)) {
            player.sendTitle("§d§l" + BovenTitle, "§e§l" + OnderTitle);
          } else if (enemy.contains(BovenTitle)) {
            player.sendTitle("§c§l" + BovenTitle, "§e§l" + OnderTitle);
          } else if (!enemy.contains(BovenTitle) || !ally.contains(BovenTitle)) {
            player.sendTitle("§f§l" + BovenTitle, "§e§l" + OnderTitle);
          }

        }

      } else if (ChunksListConfig.contains(Chunk1) && !ChunksListConfig.contains(Chunk2)) {
        // Only the step out of claimed land into unclaimed land shows this fixed title.
        player.sendTitle("§2§lWildernis", "§f§lWatch out for mobs and players!");
      }

    }
  }

}
