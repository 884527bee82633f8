/*
 * Handles "/mps help [topic]". With no argument it prints a plugin blurb and the usage line of
 * every registered command; with one argument it explains mailbox signs for "sign", or finds the
 * command whose aliases contain the lowercased topic and prints its name, usage and description.
 */
package me.pellaria.command;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class HelpCommand extends CommandStructure {

	public HelpCommand() {
		super("help", "/mps help [topic]", "Get help on any topic about the plugin", new String[] {"help", "h", "?"});
	}

	@Override
	public void execute(CommandSender sender, List<String> args) {
		if (!hasPermission(sender)) {
			return;
		}
		if (!correctLength(sender, args.size(), 0, 1)) {
			return;
		}
		if (args.size() == 0) {
			sender.sendMessage(ChatColor.BLUE + "Minecraft Postal Service is a plugin created by Quillbrook for the easy use of sending other players items instead of meeting up and dropping them at their feet.");
			// Iterates a HashMap, so the order of the usage lines is not fixed.
			for (CommandStructure command : CommandStructure.instances.values()) {
				sender.sendMessage(ChatColor.BLUE + command.getCorrectUse());
			}
			return;
		}
		if (args.size() == 1) {
			// Checked before the alias search, so "sign" never resolves to a command.
			if (args.get(0).equalsIgnoreCase("sign")) {
				sender.sendMessage(ChatColor.BLUE + "To use signs: \n1. Place sign down \n2. Put text '[Mailbox]' on second line");
				return;
			}
			for (CommandStructure command : CommandStructure.instances.values()) {
				// The topic is lowercased before matching, so "S" finds the ship command through
				// its alias "s".
				if (Arrays.asList(command.getAliases()).contains(args.get(0).toLowerCase())) {
					sender.sendMessage(ChatColor.BLUE + command.getName() + ": " + ChatColor.GOLD + command.getCorrectUse());
					sender.sendMessage(ChatColor.GRAY + command.getDescription());
					return;
				}
			}
			// Reached only when no command's aliases contain the topic.
			sender.sendMessage(ChatColor.RED + "Invalid topic!");
		}
	}

}
