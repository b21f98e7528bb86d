// Stand-in for the Minecraft 1.10 server's internals: a block type, which the plugin only names.
package net.minecraft.server.v1_10_R1;

public class Block {
}
