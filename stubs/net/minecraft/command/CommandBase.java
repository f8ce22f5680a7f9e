// Stand-in for Minecraft 1.12.2's CommandBase.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
}
