// Stand-in for the Bukkit API: the state of the server that the console host plays.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Server {
	
	public final PrintStream out;
	/**
	 * Online players by lower-case name; the default of each permission node; scheduled tasks,
	 * each the tick it falls due on and the Runnable.
	 */
	public final Map<String, Player> players = new HashMap<String, Player>();
	public final Map<String, Object> permissions = new HashMap<String, Object>();
	public final List<Object[]> tasks = new ArrayList<Object[]>();
	public long tick;
	private final PluginManager pluginManager = new PluginManager();
	
	public Server(PrintStream out) {
		this.out = out;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public Inventory createInventory(Player owner, int size, String title) {
		// The owner is ignored and any size is taken; Bukkit requires a multiple of 9.
		return new Inventory(size, title);
	}

}
