/*
 * Drives the kingdom menu GUI and the shared kingdom chest. Clicks in the KingdomMenu view are
 * matched by item display name to actions: help text, opening the chest, setting or teleporting to
 * the kingdom home, leaving the kingdom, and listing online members. The chest is one stored
 * inventory per kingdom, kept as a Base64 string in the kingdom file. Opening it puts the kingdom
 * name into OpenChest, so a second member is turned away, and records the inventory under the
 * player's UUID. Closing that same inventory writes it back and releases the lock, so the open and
 * close handlers must stay paired.
 */
package dalrenex.plugin.events;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManagerKingdom;
import dalrenex.plugin.config.ConfigManagerPlayer;
import dalrenex.plugin.utility.InventoryToBase64;

public class KingdomMenu implements Listener {

  private Main plugin;

  public KingdomMenu(Main plugin) {
    this.plugin = plugin;
  }

  /**
   * Shown in the help footer; the trailing space separates it from the closing rule.
   */
  String version = "4.1 ";

  // Kingdoms whose chest is currently opened by one of their members
  ArrayList<String> OpenChest = new ArrayList<String>();

  // Kingdom chest inventories opened through the menu, per player
  private Map<UUID, Inventory> openedKingdomChests = new HashMap<UUID, Inventory>();

  @EventHandler
  public void onClickMainMenu(InventoryClickEvent event) {

    Inventory inv = event.getInventory();
    // Clicks in any other view are left to other handlers; clicks in this menu end cancelled at
    // the bottom, so menu items cannot be taken out.
    if (!inv.getTitle().equals("KingdomMenu")) {
      return;
    }

    // Empty slots and items without a display name match no button, so they are cancelled here,
    // because the final cancel below is never reached for them.
    if (event.getCurrentItem() == null || !event.getCurrentItem().hasItemMeta()
        || !event.getCurrentItem().getItemMeta().hasDisplayName()) {
      event.setCancelled(true);
      return;
    }

    Player player = (Player) event.getWhoClicked();
    ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
    FileConfiguration playerConfig = cm.getConfig();

    // Read before any button runs, so LeaveKingdom still sees the old kingdom name when it edits
    // permissions, the team and the member list.
    String kingdomNAAM = playerConfig.getString("Kingdom.Name");

    ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
    FileConfiguration KingdomConfig = cm2.getConfig();

    // Buttons are separate if statements matched case-insensitively on the full display name
    // including colour codes, so any given name matches at most one of them.
    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lHelp")) {
      player.sendMessage(" ");
      player.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH
          + "================" + ChatColor.RESET + ChatColor.GOLD + "" + ChatColor.BOLD
          + " Kingdom Help " + ChatColor.DARK_GRAY + ChatColor.BOLD + ChatColor.STRIKETHROUGH
          + "=================");
      player.sendMessage(" ");
      player.sendMessage(ChatColor.BOLD + " Kingdom Menu:" + ChatColor.RESET + "       /Kingdom");
      player.sendMessage(ChatColor.BOLD + " Create Kingdom:" + ChatColor.RESET
          + "    /Kingdom Create <Name>");
      player.sendMessage(ChatColor.BOLD + " Inivte a Player:" + ChatColor.RESET
          + "    /Kingdom Invite <Player>");
      player.sendMessage(ChatColor.BOLD + " Join a Kingdom:" + ChatColor.RESET
          + "     /Kingdom Accept");
      player.sendMessage(" ");
      player.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + ChatColor.STRIKETHROUGH
          + "================" + ChatColor.RESET + ChatColor.GOLD + "" + ChatColor.BOLD
          + " Version:  " + version + ChatColor.DARK_GRAY + ChatColor.BOLD
          + ChatColor.STRIKETHROUGH + "=================");
      player.sendMessage(" ");
      player.closeInventory();
    }

    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lKingdomChest")) {

      String KingdomKing = "T1mINCkingdom.King";
      String ChestPerm = "T1mINCkingdom.chest." + kingdomNAAM;

      // Either the king permission or this kingdom's chest permission grants access; when both are
      // missing nothing opens and the lock stays as it was.
      if (!player.hasPermission(KingdomKing) && !player.hasPermission(ChestPerm)) {
        player.sendMessage("§6§lKingdom:§c You don't have permission to use the chest!");
      } else if (!OpenChest.contains(kingdomNAAM)) {

        // The menu closes and the lock is taken before the chest is read, so a second member
        // clicking in the meantime gets the in-use message.
        player.closeInventory();
        OpenChest.add(kingdomNAAM);

        Inventory kdInv = null;
        try {

          // A missing or empty KingdomChest value gives a new empty 54-slot chest, six rows of
          // nine, titled KingdomChest so that the close handler recognises it.
          if (KingdomConfig.contains("KingdomChest")
              && !KingdomConfig.getString("KingdomChest").equals(null)
              && !KingdomConfig.getString("KingdomChest").equals("")) {
            kdInv = InventoryToBase64.fromBase64(KingdomConfig.getString("KingdomChest"));
          } else {
            kdInv = Bukkit.createInventory(null, 54, "KingdomChest");
          }
        } catch (IOException e) {
          // A stored chest that can't be read opens nothing, so nothing overwrites it on close, and
          // the lock is released.
          e.printStackTrace();
          OpenChest.remove(kingdomNAAM);
          player.sendMessage("§6§lKingdom: §cdidnt work! Ask staff for Help!");
        }
        if (kdInv != null) {
          // Recording the exact inventory lets the close handler save only this chest, not another
          // view that happens to share its title.
          openedKingdomChests.put(player.getUniqueId(), kdInv);
          player.openInventory(kdInv);
        }
      } else {
        player.sendMessage("§6§lKingdom:§c someone else is already using your KingdomChest!");
      }
    }

    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lCreate")) {
      player.sendMessage("§6§lKingdom:§c use tempolary /kingdom create name");
      player.closeInventory();
    }

    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lSetKingdomHome")) {
      // Coordinates are stored as whole blocks, so the later teleport lands on the block's corner
      // rather than its centre.
      int x = player.getLocation().getBlockX();
      int y = player.getLocation().getBlockY();
      int z = player.getLocation().getBlockZ();
      String worldname = player.getWorld().getName();

      KingdomConfig.set("Home.x", x);
      KingdomConfig.set("Home.y", y);
      KingdomConfig.set("Home.z", z);
      KingdomConfig.set("Home.world", worldname);
      // Saved at once so a later KingdomHome click reads the new values.
      cm2.saveConfig();
      player.sendMessage("§6§lKingdom:§r Your kingdom home has been set!");
      player.closeInventory();
    }

    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lKingdomHome")) {
      // getInt gives 0 for missing coordinates, so the world check below is what decides whether a
      // home exists.
      int x = KingdomConfig.getInt("Home.x");
      int y = KingdomConfig.getInt("Home.y");
      int z = KingdomConfig.getInt("Home.z");
      String worldname = KingdomConfig.getString("Home.world");

      // A home with no world, or whose world is not loaded, is reported as not set.
      if (worldname != null && Bukkit.getServer().getWorld(worldname) != null) {
        World world = Bukkit.getServer().getWorld(worldname);

        Location l = new Location(world, x, y, z);

        player.teleport(l);
        player.sendMessage("§6§lKingdom:§r You are Teleport to your kingdom home!");
        player.closeInventory();
      } else {
        player.sendMessage("§6§lKingdom:§c You kingdom home is not set! Ask your King.");
        player.closeInventory();
      }
    }

    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lLeaveKingdom")) {
      String KingdomKing = "T1mINCkingdom.King";
      String Kingdom = "T1mINCkingdom.menu";
      String KingdomChat = "T1mINCkingdom.chat." + kingdomNAAM;

      // Each call fetches the PermissionsEx user anew; the king permission and this kingdom's chat
      // permission are removed, and the base menu permission is granted.
      PermissionsEx
          .getUser(player)
          .removePermission(KingdomKing);
      PermissionsEx
          .getUser(player)
          .removePermission(KingdomChat);
      PermissionsEx
          .getUser(player)
          .addPermission(Kingdom);

      // Zwerver is the kingdom name written for a player without a kingdom, and the rank is
      // cleared to an empty string.
      playerConfig.set("Kingdom.Name", "Zwerver");
      playerConfig.set("Kingdom.Rank", "");
      cm.saveConfig();

      player.sendMessage("§6§lKingdom:§c You left your kingdom!");
      player.closeInventory();

      ScoreboardManager manager = Bukkit.getScoreboardManager();
      Scoreboard board = manager.getMainScoreboard();

      // getTeam returns null when no scoreboard team is named exactly like the kingdom.
      Team team = board.getTeam(kingdomNAAM);
      if (team != null) {
        team.removePlayer(player);
      }

      // Members holds UUID strings, and the list is written back even when the player's UUID was
      // not in it.
      List<String> members = KingdomConfig.getStringList("Members");

      if (members.contains(player.getUniqueId().toString())) {
        members.remove(player.getUniqueId().toString());
      }

      KingdomConfig.set("Members", members);
      cm2.saveConfig();
    }

    if (event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6§lMembers")) {

      player.closeInventory();

      List<String> members = KingdomConfig.getStringList("Members");

      Inventory membersInv = Bukkit.createInventory(null, 54, "Members");

      // UUID.fromString throws on an entry that is not a valid UUID, which ends the listing at
      // that point.
      for (String memberUUID : members) {

        Player member = Bukkit.getPlayer(UUID.fromString(memberUUID));
        // Offline members cannot be resolved to a Player
        if (member == null) {
          continue;
        }

        ConfigManagerPlayer configmember = new ConfigManagerPlayer(plugin, member);
        FileConfiguration memberConfig = configmember.getConfig();

        String rank = memberConfig.getString("Kingdom.Rank");

        // The durability taken from SkullType.PLAYER's ordinal selects the player-head variant of
        // the legacy skull item, and setOwner then gives the head the member's skin.
        ItemStack head = new ItemStack( Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        meta.setDisplayName("§6§l" + member.getName());
        meta.setLore(Arrays.asList("§8§l------------------", "§fRank: §a" + rank,
            "§8§l------------------"));
        meta.setOwner(member.getName());
        head.setItemMeta(meta);
        // addItem fills the first free slots; with more than 54 online members the extra heads are
        // left out, because its leftovers are ignored.
        membersInv.addItem(head);
      }

      player.openInventory(membersInv);
    }
    // Reached for every named item, including after the chest or members view was opened, so the
    // clicked menu item stays in place.
    event.setCancelled(true);
  }

  @EventHandler
  public void onClickMembersMenu(InventoryClickEvent event) {

    Inventory inv = event.getInventory();
    // Every click in the members view is cancelled, so the heads cannot be taken.
    if (!inv.getName().equals("Members")) {
      return;
    }

    event.setCancelled(true);
  }

  @EventHandler
  public void onInventoryClose(InventoryCloseEvent event) {

    Inventory inv = event.getInventory();
    // The colour-stripped, case-insensitive name test is only a first filter; the map check below
    // decides whether anything is saved.
    if (!ChatColor.stripColor(inv.getName()).equalsIgnoreCase("KingdomChest")) {
      return;
    }
    if (!(event.getPlayer() instanceof Player)) {
      return;
    }

    Player player = (Player) event.getPlayer();
    Inventory opened = openedKingdomChests.get(player.getUniqueId());
    // A KingdomChest view not opened through the menu, or opened by another player, is ignored, so
    // only the opener's close saves the chest and unlocks it.
    if (opened == null || !opened.equals(inv)) {
      return;
    }
    // The entry is removed before saving, so a repeated close event for the same view cannot save
    // it a second time.
    openedKingdomChests.remove(player.getUniqueId());

    ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
    FileConfiguration playerConfig = cm.getConfig();

    // The kingdom is read from the player's file at close time, so the lock release and the chest
    // data both go to that current value.
    String kingdomNAAM = playerConfig.getString("Kingdom.Name");

    ConfigManagerKingdom cm2 = new ConfigManagerKingdom(plugin, kingdomNAAM);
    FileConfiguration KingdomConfig = cm2.getConfig();

    OpenChest.remove(kingdomNAAM);
    // The whole 54-slot contents are serialised and replace the stored string, so the closing
    // player's version of the chest is the one kept.
    String invData = InventoryToBase64.toBase64(inv);
    KingdomConfig.set("KingdomChest", invData);
    cm2.saveConfig();
  }
}
