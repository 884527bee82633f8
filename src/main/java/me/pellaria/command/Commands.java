/*
 * Hands each mps call to a subcommand found in the shared CommandStructure.instances map, which
 * must hold a help entry because a bare call fetches it by that key. Every path returns true, so
 * Bukkit never adds the command's usage line.
 */
package me.pellaria.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.pellaria.MPS;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of /mps. Creating it registers every subcommand, and each call is handed on to the one
 * that has the first argument as an alias.
 */
public class Commands implements CommandExecutor {
	
	public Commands() {
		new HelpCommand();
		new CheckCommand();
		new ShipCommand();
		MPS.plugin.getCommand("mps").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// /mps alone runs help with no arguments.
		if (args.length == 0) {
			CommandStructure.instances.get("help").execute(sender, new ArrayList<String>());
			return true;
		}
		// For mps ship bob, args [ship, bob] gives rest [bob]; it is a new list, not a view of
		// args.
		List<String> rest = new ArrayList<String>(Arrays.asList(args).subList(1, args.length));
		for (CommandStructure subcommand : CommandStructure.instances.values()) {
			if (subcommand.isAlias(args[0])) {
				subcommand.execute(sender, rest);
				return true;
			}
		}
		sender.sendMessage(ChatColor.RED + "Unknown command! Do /mps help for a list of commands.");
		return true;
	}

}
