// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	
	/**
	 * Returns nothing and never rejects rescheduling, unlike Bukkit, which returns a BukkitTask
	 * and throws IllegalStateException.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Server server = plugin.getServer();
		server.tasks.add(new Object[] {server.tick + delay, this});
	}

}
