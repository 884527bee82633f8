// Stand-in for the Bukkit API.
package org.bukkit.block;

public interface Block {
	
	public BlockState getState();

}
