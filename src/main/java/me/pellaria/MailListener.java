/*
 * Bukkit listener that carries out mail shipping and handles mailbox signs and player join and
 * quit. A MailSendEvent first reaches onPreMail at HIGHEST priority, which may cancel it for a
 * blacklisted material, and then onMail at MONITOR priority, which reports the cancel reason or
 * moves the stack into the recipient's mailbox inventory. Joining loads a player's mailbox from
 * config and quitting saves it. Signs whose second line is rewritten to the blue "[Mailbox]" text
 * open the clicker's mailbox.
 */
package me.pellaria;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class MailListener implements Listener {
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onMail(MailSendEvent event) {
		Player shipper = event.getShipper();
		Player recipient = event.getRecipient();
		if (event.isCancelled()) {
			shipper.sendMessage(ChatColor.RED + "Unable to ship item! Reason: " + event.getCancelledMessage());
			return;
		}
		if (shipper.getWorld() != recipient.getWorld()) {
			shipper.sendMessage(ChatColor.RED + "Unable to ship item! Reason: Different worlds");
			return;
		}
		// The item is added to the recipient before it is taken from the shipper. Both use the
		// same single-stack array. What does not fit in a full mailbox goes back to the shipper.
		ItemStack left = Mailbox.get(recipient).getMail().addItem(event.getMail()).get(0);
		shipper.getInventory().removeItem(event.getMail());
		// addItem returns the stacks that did not fit, keyed by array index, so index 0 is null
		// when everything fit. For example, 64 items sent to a mailbox with room for 20 leave 44,
		// and those 44 are given back to the shipper.
		if (left != null) {
			shipper.getInventory().addItem(left);
			shipper.sendMessage(ChatColor.RED + "Unable to ship item! Reason: Mailbox full");
			return;
		}
		shipper.sendMessage(ChatColor.GREEN + "Shipping successful!");
		recipient.sendMessage(ChatColor.GREEN + "Mail recieved from " + shipper.getName() + ", do /mps check to see what you got!");
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreMail(MailSendEvent event) {
		// Only the first element is checked; ShipCommand builds an array holding just the held
		// stack.
		ItemStack mail = event.getMail()[0];
		for (String item : MPS.plugin.getConfig().getStringList("blacklisted-items")) {
			// Material.getMaterial returns null for a name it does not know, so such a config
			// entry matches no item.
			if (mail.getType() == Material.getMaterial(item)) {
				event.setCancelledMessage("Blacklisted item found");
				event.setCancelled(true);
				break;
			}
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onJoin(PlayerJoinEvent event) {
		final Player joiner = event.getPlayer();
		// Builds a fresh mailbox for this UUID, replacing any earlier instance in the static maps,
		// and refills it from the saved config section.
		new Mailbox(joiner);
		if (Mailbox.get(joiner).getMail().getContents() != null && Mailbox.get(joiner).getMail().getContents().length != 0) {
			// The notice waits 100 ticks, about five seconds at the normal 20 ticks per second,
			// and then looks for any slot that holds a real, non-air item.
			new BukkitRunnable() {
				@Override
				public void run() {
					boolean valid = false;
					for (int i = 0;i < Mailbox.get(joiner).getMail().getSize(); i++) {
						if (Mailbox.get(joiner).getMail().getItem(i) != null && Mailbox.get(joiner).getMail().getItem(i).getType() != Material.AIR) {
							valid = true;
							break;
						}
					}
					if (valid) {
						joiner.sendMessage(ChatColor.BLUE + "Mailbox:" + ChatColor.GRAY + " You have mail!");
					}
				}
			}.runTaskLater(MPS.plugin, 100);
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onQuit(PlayerQuitEvent event) {
		// save writes every mailbox in the shared map to config, not only the one belonging to the
		// player who left.
		Mailbox.get(event.getPlayer()).save();
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onSignChange(SignChangeEvent event) {
		if (event.getLine(1).equalsIgnoreCase("[mailbox]")) {
			if (event.getPlayer().hasPermission("mps.sign.create")) {
				// Index 1 is the sign's second line; the §9 colour prefix is the exact text
				// onClick later compares against.
				event.setLine(1, "§9[Mailbox]");
			} else {
				event.getPlayer().sendMessage(ChatColor.RED + "You do not have permission to create a mailbox sign.");
			}
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onClick(PlayerInteractEvent event) {
		if (event.isCancelled()) {
			return;
		}
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		Player player = event.getPlayer();
		// The clicked block is present here, since the action was checked to be RIGHT_CLICK_BLOCK.
		if (event.getClickedBlock().getState() instanceof Sign) {
			Sign sign = (Sign) event.getClickedBlock().getState();
			if (sign.getLine(1).equalsIgnoreCase("§9[Mailbox]")) {
				if (player.hasPermission("mps.sign.use")) {			
					player.openInventory(Mailbox.get(player).getMail());
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to use that mailbox sign.");
				}
			}
		}
	}

}
