// Stand-in for the Bukkit API. As it stands, it is the console, which has every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	
	private final String name;
	
	public CommandSender(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void sendMessage(String message) {
		Bukkit.server.out.println("[" + name + "] " + message);
	}
	
	public boolean hasPermission(String name) {
		return true;
	}

}
