// Stand-in for Minecraft 1.12.2's CommandBase.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    // The game's default level: operators only.
    public int func_82362_a() {
        return 4;
    }
}
