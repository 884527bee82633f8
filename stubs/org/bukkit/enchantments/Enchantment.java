// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public class Enchantment {
	
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	
	private final String name;
	
	private Enchantment(String name) {
		this.name = name;
	}

}
