// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
	
	private String name;
	private List<String> lore;
	
	public String getDisplayName() {
		return name;
	}
	
	public void setDisplayName(String name) {
		this.name = name;
	}
	
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}
	
	public void setLore(List<String> lore) {
		// No lore and an empty lore are the same.
		this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
	}

}
