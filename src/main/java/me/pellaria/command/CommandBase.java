/*
 * Contract for /mps subcommands: name, usage text, description, aliases, help output and execution
 * with the argument list.
 */
package me.pellaria.command;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface CommandBase {
	
	public String getName();
	
	public String getCorrectUse();
	
	public String getDescription();
	
	public String[] getAliases();
	
	public void help(CommandSender sender, boolean description);
	
	public void execute(CommandSender sender, List<String> args);

}
