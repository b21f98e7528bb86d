/*
 * Builds and opens a one-row chest menu for a player who has no kingdom, holding a create book,
 * the player's own head and a help sign. It uses the same KingdomMenu title as the king and member
 * menus in this package. Each button's name and framed lore go on its ItemMeta, which is written
 * back before the item is placed.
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

public class KingdomMenuDefault {
	public KingdomMenuDefault(Player player) {

	}

	public void MenuDefault(Player player) {
				// A null holder ties the inventory to no block or entity; size 9 is a single row,
				// so only slots 0 to 8 exist.
				Inventory i = Bukkit.createInventory(null, 9, "KingdomMenu");
				ItemStack Create = new ItemStack(Material.BOOK_AND_QUILL);
				ItemMeta CreateMeta = Create.getItemMeta();
				CreateMeta.setDisplayName("§6§lCreate");
				CreateMeta.setLore(Arrays.asList("§8§l------------------",
						"§fCreate a Kingdom!", "§8§l------------------"));
				Create.setItemMeta(CreateMeta);

				// A player head is the SKULL_ITEM variant whose damage value is SkullType.PLAYER's
				// ordinal; setOwner then gives it this player's skin.
				ItemStack Skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
				SkullMeta SkullMeta = (SkullMeta) Skull.getItemMeta();
				SkullMeta.setOwner(player.getName());
				SkullMeta.setDisplayName("§6§l" + player.getName());
				SkullMeta.setLore(Arrays.asList("§8§l------------------",
							"§fYour not in a Kingdom!", "§8§l------------------"));
				Skull.setItemMeta(SkullMeta);

				ItemStack Help = new ItemStack(Material.SIGN);
				ItemMeta HelpMeta = Help.getItemMeta();
				HelpMeta.setDisplayName("§6§lHelp");
				HelpMeta.setLore(Arrays.asList("§8§l------------------",
						"§fGave you a help message!", "§8§l------------------"));
				Help.setItemMeta(HelpMeta);

				// Create sits at the left end, the head in the third slot and Help at the right
				// end; all other slots stay empty.
				i.setItem(0, Create);
				i.setItem(2, Skull);
				i.setItem(8, Help);

				player.openInventory(i);
	}
}
