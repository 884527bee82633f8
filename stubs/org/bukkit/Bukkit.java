// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
	
	public static Server server;
	
	/**
	 * The online player of that name, in any case.
	 */
	public static Player getPlayer(String name) {
		// Exact names only; Bukkit's getPlayer also matches the start of a name.
		return server.players.get(name.toLowerCase());
	}

}
