// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	
	private final Inventory inventory = new Inventory(36, "inventory");
	public World world;
	public boolean op;
	/**
	 * The inventory last opened.
	 */
	public Inventory open;
	
	public Player(String name) {
		super(name);
	}
	
	/**
	 * An op has every permission; others those whose default in plugin.yml is true.
	 */
	@Override
	public boolean hasPermission(String name) {
		// Bukkit denies an op a node whose default is false.
		return op || Boolean.TRUE.equals(Bukkit.server.permissions.get(name));
	}
	
	/**
	 * From the name, so that a name is the same player after a restart.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
	}
	
	public World getWorld() {
		return world;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	/**
	 * The hand is the inventory's first slot.
	 */
	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}
	
	/**
	 * Bukkit's also shows a window and returns an InventoryView.
	 */
	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens " + inventory.getTitle() + ":" + inventory);
	}

}
