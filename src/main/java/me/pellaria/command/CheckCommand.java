/*
 * Handles "/mps check", which opens the player's own mailbox inventory after checking that the
 * sender is a player, holds the permission and gave no arguments. It creates and loads the mailbox
 * first if none is registered for the player.
 */
package me.pellaria.command;

import java.util.List;

import me.pellaria.Mailbox;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckCommand extends CommandStructure {

	public CheckCommand() {
		super("check", "/mps check", "Use this command to check your mailbox for new packages", new String[] {"check", "c", "look"});
	}

	@Override
	public void execute(CommandSender sender, List<String> args) {
		if (!isPlayer(sender)) {
			return;
		}
		if (!hasPermission(sender)) {
			return;
		}
		if (!correctLength(sender, args.size(), 0, 0)) {
			return;
		}
		
		Player player = (Player) sender;
		// Without this, Mailbox.get would return null for a player who has no mailbox yet.
		if (!Mailbox.hasMailbox(player)) {
			new Mailbox(player);
		}
		player.openInventory(Mailbox.get(player).getMail());
	}

}
