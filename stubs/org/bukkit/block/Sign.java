// Stand-in for the Bukkit API.
package org.bukkit.block;

public interface Sign extends BlockState {
	
	public String getLine(int index);

}
