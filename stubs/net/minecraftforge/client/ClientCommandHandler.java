// Stand-in for Forge 1.12.2's ClientCommandHandler: runs client commands typed in chat.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    public int func_71556_a(ICommandSender sender, String message) {
        String[] words = message.substring(1).split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) return 0;
        // A player on the client holds permission level 0.
        if (command instanceof CommandBase && ((CommandBase) command).func_82362_a() > 0) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command."));
            return 1;
        }
        // Exceptions from the command reach the caller; Forge's handler catches them and reports
        // them in chat instead.
        command.func_184881_a(null, sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
