// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	
	/**
	 * Six colours only, where Bukkit's ChatColor has all of them and the formats.
	 */
	DARK_AQUA('3'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), RED('c');
	
	private final char code;
	
	private ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "§" + code;
	}

}
