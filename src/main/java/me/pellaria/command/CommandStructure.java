/*
 * Shared base for /mps subcommands. Each constructor registers the command in a static map under
 * its name, and helpers report permission, argument-count and player-only failures to the sender
 * and return false so that execute can return early. The permission node is derived from the name.
 */
package me.pellaria.command;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class CommandStructure implements CommandBase{

	private String name;
	private String correctUse;
	private String description;
	private String[] aliases;
	/**
	 * Filled in by the constructors, keyed by the primary name; a second command with the same
	 * name replaces the first.
	 */
	public static HashMap<String, CommandStructure> instances = new HashMap<String, CommandStructure>();
	
	public CommandStructure(String name, String correctUse, String description, String[] aliases) {
		this.name = name;
		this.correctUse = correctUse;
		this.description = description;
		this.aliases = aliases;
		instances.put(name, this);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getCorrectUse() {
		return correctUse;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String[] getAliases() {
		return aliases;
	}
	
	public boolean isAlias(String string) {
		// Case-sensitive match against the alias array.
		return Arrays.asList(aliases).contains(string);
	}

	@Override
	public void help(CommandSender sender, boolean description) {
		sender.sendMessage(correctUse);
		if (description) {
			sender.sendMessage(this.description);
		}
	}
	
	public boolean hasPermission(CommandSender sender) {
		// The node is built from the primary name, for example "mps.command.ship" for the ship
		// command.
		if (!sender.hasPermission("mps.command." + name)) {
			sender.sendMessage(ChatColor.RED + "You do not have the required permissions!");
			return false;
		}
		return true;
	}
	
	protected boolean correctLength(CommandSender sender, int size, int min, int max) {
		// Both bounds are inclusive; ship passes 1 and 1, so exactly one argument is accepted, and
		// any other count prints the usage line.
		if (size >= min && size <= max) {
			return true;
		} else {
			this.help(sender, false);
			return false;
		}
	}
	
	protected boolean isPlayer(CommandSender sender) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You must be a player to use that command.");
			return false;			
		}
		return true;
	}
	
}
