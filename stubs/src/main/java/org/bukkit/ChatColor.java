// Stand-in for the Minecraft 1.10 server's Bukkit API: the chat formatting codes the plugin uses.
package org.bukkit;

public enum ChatColor {
    DARK_GRAY('8'), GOLD('6'), GREEN('a'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)\u00A7[0-9A-FK-OR]", "");
    }
}
