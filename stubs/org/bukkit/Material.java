// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	
	/**
	 * Five materials only, so valueOf on any other Bukkit name throws here.
	 */
	AIR, STONE, DIAMOND, DIAMOND_SWORD, DRAGON_EGG;
	
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}

}
