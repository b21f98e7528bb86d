// Stand-in for the Minecraft 1.10 server: a player, who keeps a record of what the player is shown.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {
    /** Held in lower case; PermissionsEx's user of this player changes the same set. */
    public final Set<String> permissions = new HashSet<String>();
    private final StandInServer server;
    private final String name;
    // Offline-mode servers give a player this UUID, so a name keeps its files from run to run.
    private final UUID id;
    private boolean op;
    Location location;
    Inventory openInventory;

    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    void show(String line) {
        server.shown.add(name + " " + line);
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        location = to;
        show("teleport " + to.getWorld().getName() + " " + to.getBlockX() + " " + to.getBlockY() + " " + to.getBlockZ());
        return true;
    }

    public String getName() {
        return name;
    }

    /** Gives null, and opens nothing, when a listener cancels the opening. */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        if (server.fire(new InventoryOpenEvent(this, inventory)).isCancelled()) {
            return null;
        }
        openInventory = inventory;
        show("inventory " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                boolean named = item.hasItemMeta() && item.getItemMeta().hasDisplayName();
                show("slot " + slot + " " + (named ? item.getItemMeta().getDisplayName() : item.getType()));
            }
        }
        return new InventoryView() {
        };
    }

    public void closeInventory() {
        Inventory closed = openInventory;
        if (closed != null) {
            openInventory = null;
            server.fire(new InventoryCloseEvent(this, closed));
        }
    }

    public void sendTitle(String title, String subtitle) {
        show("title " + title + (subtitle == null ? "" : " | " + subtitle));
    }

    public void sendMessage(String message) {
        show(message);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** As PermissionsEx does, a '*' in a held node stands for any text. */
    public boolean hasPermission(String permission) {
        for (String held : permissions) {
            if (permission.toLowerCase(Locale.ROOT).matches(Pattern.quote(held).replace("*", "\\E.*\\Q"))) {
                return true;
            }
        }
        return false;
    }
}
