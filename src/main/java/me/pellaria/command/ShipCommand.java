/*
 * Handles "/mps ship <player>". After checking player, argument count, permission and that the
 * target is online, it wraps the shipper's held stack in a one-element array and fires a
 * MailSendEvent; the listeners decide whether the stack moves and tell both players.
 */
package me.pellaria.command;

import java.util.List;

import me.pellaria.MPS;
import me.pellaria.MailSendEvent;
import me.pellaria.Mailbox;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ShipCommand extends CommandStructure {

	public ShipCommand() {
		super("ship", "/mps ship <player>", "Ships the item stack currently held to a defined player", new String[] {"ship", "send", "s"});
	}

	@Override
	public void execute(CommandSender sender, List<String> args) {
		if (!isPlayer(sender)) {
			return;
		}
		if (!correctLength(sender, args.size(), 1, 1)) {
			return;
		}
		if (!hasPermission(sender)) {
			return;
		}
		Player shipper = (Player) sender;	
		// Bukkit.getPlayer looks up an online player by name and returns null when none matches.
		Player receiver = Bukkit.getPlayer(args.get(0));
		if (receiver == null) {
			sender.sendMessage(ChatColor.RED + "Player not found!");
			return;			
		}
		// The recipient's mailbox is created before the self-ship check, so even a refused
		// self-shipment can build one.
		if (!Mailbox.hasMailbox(receiver)) {
			new Mailbox(receiver);
		}
		if (shipper == receiver) {
			sender.sendMessage(ChatColor.RED + "You cannot ship to yourself!");
			return;
		}
		ItemStack pack = shipper.getItemInHand();
		if (pack == null || pack.getType() == Material.AIR) {
			sender.sendMessage(ChatColor.RED + "You aren't holding anything to ship!");
			return;
		}
		// The held stack is not removed here; onMail takes it from the shipper only if the event
		// is not cancelled.
		MPS.plugin.getServer().getPluginManager().callEvent(new MailSendEvent(shipper, receiver, new ItemStack[] {pack}));
	}

}
