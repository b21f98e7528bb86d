// Stand-in for the Minecraft 1.10 server: an inventory with a holder, a title and its slots.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** Puts each item into the first empty slot; what finds none is given back by its index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < added.length; i++) {
            int slot = 0;
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot < items.length) {
                items[slot] = added[i];
            } else {
                leftOver.put(i, added[i]);
            }
        }
        return leftOver;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public InventoryHolder getHolder() {
        return holder;
    }
}
