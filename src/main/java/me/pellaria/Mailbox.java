/*
 * Keeps one 27-slot inventory per player, registered in static maps keyed by UUID, and persists it
 * in the plugin config under "mailboxes.<uuid>". The no-argument constructor only creates the
 * empty maps and must run once before any per-player mailbox. The per-player constructor calls
 * create and then load, which rely on the shared static currentPlayer field. save writes every
 * registered inventory back to config, one subsection per non-null stack.
 */
package me.pellaria;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Mailbox {
	
	/**
	 * Set by create and read by load, so load uses whichever player was created most recently.
	 */
	private static Player currentPlayer;
	private Inventory mailbox;
	private static HashMap<UUID, Inventory> mailboxes;
	private static HashMap<UUID, Mailbox> instances;
	
	/**
	 * Replaces both static maps, so calling it again drops every mailbox built before.
	 */
	public Mailbox() {
		mailboxes = new HashMap<UUID, Inventory>();
		instances = new HashMap<UUID, Mailbox>();
	}
	
	public Mailbox(Player player) {
		create(player);
		load();
	}
	
	public static Mailbox get(Player player) {
		return instances.get(player.getUniqueId());
	}
	
	public Inventory getMail() {
		return mailbox;
	}
	
	public static boolean hasMailbox(Player player) {
		return mailboxes.containsKey(player.getUniqueId());
	}
	
	@SuppressWarnings("deprecation")
	public void create(Player player) {
		currentPlayer = player;
		// 27 slots make a three-row chest-sized inventory, owned by the player it is made for.
		mailbox = MPS.plugin.getServer().createInventory(player, 27, ChatColor.DARK_AQUA + "Mailbox");
		mailboxes.put(player.getUniqueId(), mailbox);
		instances.put(player.getUniqueId(), this);
		if (!MPS.plugin.getConfig().contains("mailboxes." + player.getUniqueId())) {
			MPS.plugin.getConfig().createSection("mailboxes." + player.getUniqueId());
		}
	}
	
	public void save() {
		for (Map.Entry<UUID, Inventory> entry : mailboxes.entrySet()) {
			// Each save replaces the player's whole section, so stacks taken out do not come back.
			MPS.plugin.getConfig().createSection("mailboxes." + entry.getKey());
			// Keys start at 'a' and advance one character for each stored stack, so the first
			// three stacks land under a, b and c whatever slots they came from.
			char slot = 'a';
			for (ItemStack itemStack : entry.getValue().getContents()) {
				if (itemStack != null) {
					saveItem(MPS.plugin.getConfig().createSection("mailboxes." + entry.getKey() + "." + slot++), itemStack);
				}
			}
			MPS.plugin.saveConfig();
		}
	}
	
	public void load() {
		if (MPS.plugin.getConfig().contains("mailboxes." + currentPlayer.getUniqueId())) {			
			for (String item : MPS.plugin.getConfig().getConfigurationSection("mailboxes." + currentPlayer.getUniqueId()).getKeys(false)) {
				// addItem puts each saved stack in the first free or matching slot, so items may
				// not come back in their original slot positions.
				mailbox.addItem(loadItem(MPS.plugin.getConfig().getConfigurationSection("mailboxes." + currentPlayer.getUniqueId() + "." + item)));
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void saveItem(ConfigurationSection section, ItemStack itemStack) {
		// The stored fields mirror what loadItem reads back: name, type name, amount, enchantments
		// by name, lore and durability.
		section.set("name", itemStack.getItemMeta().getDisplayName());
		section.set("type", itemStack.getType().name());
		section.set("amount", itemStack.getAmount());
		// Enchantments are stored by name, as enchants.NAME: level, which config.yml can hold.
		for (Map.Entry<Enchantment, Integer> enchant : itemStack.getEnchantments().entrySet()) {
			section.set("enchants." + enchant.getKey().getName(), enchant.getValue());
		}
		section.set("lore", itemStack.getItemMeta().getLore());
		section.set("durability", itemStack.getDurability());
	}
	
	@SuppressWarnings("deprecation")
	private ItemStack loadItem(ConfigurationSection section) {
		// Material.valueOf throws IllegalArgumentException when the stored type name is not a
		// known material.
		ItemStack item = new ItemStack(Material.valueOf(section.getString("type")), section.getInt("amount"));
		item.setDurability((short) section.getInt("durability"));
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(section.getString("name"));
		im.setLore(section.getStringList("lore"));
		item.setItemMeta(im);
		Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
		if (section.contains("enchants")) {
			for (String name : section.getConfigurationSection("enchants").getKeys(false)) {
				// Each saved enchantment name is looked up again with Enchantment.getByName, and
				// its level is read from enchants.NAME.
				enchants.put(Enchantment.getByName(name), section.getInt("enchants." + name));
			}
		}
		item.addEnchantments(enchants);
		return item;
	}
	
	public static void saveAll() {
		// Each mailbox's save already writes the whole map, so this loop repeats the same write
		// once per instance.
		for (Mailbox mailbox : instances.values()) {
			mailbox.save();
		}
	}

}
