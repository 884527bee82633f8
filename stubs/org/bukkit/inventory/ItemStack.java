// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	private final Material type;
	private int amount;
	private short durability;
	private String name;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();
	
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	
	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		durability = stack.durability;
		setItemMeta(stack.getItemMeta());
		enchantments.putAll(stack.enchantments);
	}
	
	public Material getType() {
		return type;
	}
	
	public int getAmount() {
		return amount;
	}
	
	public void setAmount(int amount) {
		this.amount = amount;
	}
	
	public short getDurability() {
		return durability;
	}
	
	public void setDurability(short durability) {
		this.durability = durability;
	}
	
	public Map<Enchantment, Integer> getEnchantments() {
		return new HashMap<Enchantment, Integer>(enchantments);
	}
	
	public void addEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments.putAll(enchantments);
	}
	
	/**
	 * Same type, durability, display name, lore and enchantments; the amount may differ.
	 */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && Objects.equals(name, stack.name) && Objects.equals(lore, stack.lore) && enchantments.equals(stack.enchantments);
	}
	
	/**
	 * A copy: changes show on the stack only once it is handed to setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		return meta;
	}
	
	/**
	 * Enchantments are kept outside the meta here, so they stay as they are; in Bukkit the meta
	 * carries them.
	 */
	public void setItemMeta(ItemMeta meta) {
		name = meta.getDisplayName();
		lore = meta.getLore();
	}

}
