// Stand-in for Minecraft 1.12.2's MinecraftServer: only a type here.
package net.minecraft.server;

public class MinecraftServer {
}
