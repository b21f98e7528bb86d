/*
 * Builds and opens a one-row KingdomMenu for an ordinary kingdom member, with kingdom home,
 * kingdom chest and leave buttons plus the player's head. The head's lore is filled from the
 * player's own config, read through ConfigManagerPlayer, and shows the kingdom name and rank
 * stored there. The plugin given to the constructor is kept only for that lookup, so MenuMember
 * needs an instance built with the plugin.
 */
package dalrenex.plugin.KingdomMenus;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import dalrenex.plugin.Main;
import dalrenex.plugin.config.ConfigManagerPlayer;

public class KingdomMenuMember {
	/**
	 * Kept from the constructor and passed to ConfigManagerPlayer each time the menu opens.
	 */
	private Main plugin;

	public KingdomMenuMember(Player player, Main plugin) {
		this.plugin = plugin;
	}

	public void MenuMember(Player player) {
		Inventory i = Bukkit.createInventory(null, 9, "KingdomMenu");

		ItemStack KingdomHome = new ItemStack(Material.WOOD_DOOR);
		ItemMeta KingdomHomeMeta = KingdomHome.getItemMeta();
		KingdomHomeMeta.setDisplayName("§6§lKingdomHome");
		KingdomHomeMeta.setLore(Arrays.asList("§8§l------------------", "§fUse your KingdomHome!","§8§l------------------"));
		KingdomHome.setItemMeta(KingdomHomeMeta);

		ItemStack KingdomChest = new ItemStack(Material.CHEST);
		ItemMeta KingdomChestMeta = KingdomChest.getItemMeta();
		KingdomChestMeta.setDisplayName("§6§lKingdomChest");
		KingdomChestMeta.setLore(Arrays.asList("§8§l------------------", "§fYour KingdomChest!","§8§l------------------"));
		KingdomChest.setItemMeta(KingdomChestMeta);

		ItemStack LeaveKingdom = new ItemStack(Material.BARRIER);
		ItemMeta LeaveKingdomMeta = LeaveKingdom.getItemMeta();
		LeaveKingdomMeta.setDisplayName("§6§lLeaveKingdom");
		LeaveKingdomMeta.setLore(Arrays.asList("§8§l------------------", "§fLeave your Kingdom!","§8§l------------------"));
		LeaveKingdom.setItemMeta(LeaveKingdomMeta);

		// The player's config is loaded again on every open, so the lore always shows the
		// Kingdom.Name and Kingdom.Rank values current at that moment.
		ConfigManagerPlayer cm = new ConfigManagerPlayer(plugin, player);
		FileConfiguration playerConfig = cm.getConfig();
		// With no value and no default at these paths getString gives null, and the concatenation
		// below then shows the word null in the lore.
		String kingdomNAAM = playerConfig.getString("Kingdom.Name");
		String rank = playerConfig.getString("Kingdom.Rank");

		ItemStack Skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta SkullMeta = (SkullMeta) Skull.getItemMeta();
		SkullMeta.setOwner(player.getName());
		SkullMeta.setDisplayName("§6§l" + player.getName());
		SkullMeta.setLore(Arrays.asList("§8§l------------------",
						"§fYour Kingdom: §a"+kingdomNAAM,
						"§fYour Rank: §a"+rank,
						"§8§l------------------"));
		Skull.setItemMeta(SkullMeta);

		// The slot layout matches the king's first row without SetKingdomHome: home 0, head 2,
		// chest 4, leave 8.
		i.setItem(0, KingdomHome);
		i.setItem(2, Skull);
		i.setItem(4, KingdomChest);
		i.setItem(8, LeaveKingdom);

		player.openInventory(i);
	}
}
