/*
 * Converts an inventory to Base64 text through Bukkit's object streams, and back again. The stream
 * layout is fixed: an int size, a UTF title, then one object per slot. An empty slot is written
 * and read back as null, so both methods must keep the same order.
 */
package dalrenex.plugin.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Turns an inventory into text that a config file can hold, and back: its size, its title and
 * the item of every slot, empty slots included.
 */
public class InventoryToBase64 {

    public static String toBase64(Inventory inventory) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes);
            out.writeInt(inventory.getSize());
            out.writeUTF(inventory.getTitle());
            for (ItemStack item : inventory.getContents()) {
                out.writeObject(item);
            }
            // Closing flushes the object stream's buffer into the byte array; reading the bytes
            // before that could cut off the last items.
            out.close();
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException("Unable to save the inventory", e);
        }
    }

    public static Inventory fromBase64(String data) throws IOException {
        byte[] bytes;
        try {
            // Malformed Base64 raises IllegalArgumentException, which is rethrown as IOException
            // so callers handle a single checked failure.
            bytes = Base64.getDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException("Unable to read the inventory", e);
        }
        BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            Inventory inventory = Bukkit.createInventory(null, in.readInt(), in.readUTF());
            // The loop runs to the size read from the header, for example 54 slots for a six-row
            // chest, with one readObject per slot.
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                inventory.setItem(slot, (ItemStack) in.readObject());
            }
            return inventory;
        } catch (ClassNotFoundException e) {
            throw new IOException("Unable to read the inventory", e);
        } finally {
            in.close();
        }
    }
}
