// Stand-in for the Minecraft 1.10 server's Bukkit API: a command that players type.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
