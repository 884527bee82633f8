// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers only two enchantments by name, unlike Bukkit, which defines every vanilla enchantment.
 */
public class Enchantment {
	
	private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	
	private final String name;
	
	private Enchantment(String name) {
		this.name = name;
		byName.put(name, this);
	}
	
	public String getName() {
		return name;
	}
	
	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

}
