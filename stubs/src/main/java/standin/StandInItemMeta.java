// Stand-in for the Minecraft 1.10 server: the meta of an item, a head's owner included.
package standin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.SkullMeta;

public class StandInItemMeta implements SkullMeta, Serializable {
    private static final long serialVersionUID = 1L;

    private String displayName;
    private ArrayList<String> lore;
    private String owner;

    public String getDisplayName() {
        return displayName;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * A null lore throws NullPointerException in this stub, unlike Bukkit's item meta, which
     * clears the lore.
     */
    public void setLore(List<String> lore) {
        this.lore = new ArrayList<String>(lore);
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }
}
