/*
 * Builds and opens a two-row KingdomMenu for a kingdom's king. It has buttons to use and set the
 * kingdom home, open the kingdom chest, leave the kingdom and reach a members menu. Each button is
 * an item whose display name and framed lore are set through its ItemMeta, then placed in a fixed
 * slot before the inventory is shown to the player.
 */
package dalrenex.plugin.KingdomMenus;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import dalrenex.plugin.Main;

public class KingdomMenuKing {
	public KingdomMenuKing(Player player, Main plugin) {

	}

	public void MenuKing(Player player) {
		// Size 18 gives two rows, slots 0 to 17; Bukkit chest inventories need a multiple of 9.
		Inventory i = Bukkit.createInventory(null, 18, "KingdomMenu");

		ItemStack KingdomHome = new ItemStack(Material.WOOD_DOOR);
		// The meta is edited apart from the stack and only takes effect once setItemMeta writes it
		// back.
		ItemMeta KingdomHomeMeta = KingdomHome.getItemMeta();
		KingdomHomeMeta.setDisplayName("§6§lKingdomHome");
		KingdomHomeMeta.setLore(Arrays.asList("§8§l------------------", "§fUse your KingdomHome!","§8§l------------------"));
		KingdomHome.setItemMeta(KingdomHomeMeta);

		ItemStack SetKingdomHome = new ItemStack(Material.BED);
		ItemMeta SetKingdomHomeMeta = SetKingdomHome.getItemMeta();
		SetKingdomHomeMeta.setDisplayName("§6§lSetKingdomHome");
		SetKingdomHomeMeta.setLore(Arrays.asList("§8§l------------------", "§fSet your KingdomHome!","§8§l------------------"));
		SetKingdomHome.setItemMeta(SetKingdomHomeMeta);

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

		// The Members button shows the viewing player's own skin through setOwner, not that of any
		// member.
		ItemStack Skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta SkullMeta = (SkullMeta) Skull.getItemMeta();
		SkullMeta.setOwner(player.getName());
		SkullMeta.setDisplayName("§6§lMembers");
		SkullMeta.setLore(Arrays.asList("§8§l------------------", "§fMember Menu","§8§l------------------"));
		Skull.setItemMeta(SkullMeta);

		// Slot 9 is the first slot of the second row, so SetKingdomHome sits right under
		// KingdomHome at slot 0. Every slot here is distinct, so the order of these calls does not
		// matter.
		i.setItem(0, KingdomHome);
		i.setItem(9, SetKingdomHome);
		i.setItem(8, LeaveKingdom);
		i.setItem(4, KingdomChest);
		i.setItem(2, Skull);

		player.openInventory(i);
	}
}
