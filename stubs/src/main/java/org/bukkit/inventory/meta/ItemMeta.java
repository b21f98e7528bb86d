// Stand-in for the Minecraft 1.10 server's Bukkit API: the name and lore of an item.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    String getDisplayName();

    boolean hasDisplayName();

    void setDisplayName(String name);

    void setLore(List<String> lore);
}
