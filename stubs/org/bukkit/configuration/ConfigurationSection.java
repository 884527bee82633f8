// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree of sections in insertion order. A path's dots lead into child sections.
 */
public class ConfigurationSection {
	
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	
	/**
	 * deep is ignored and the live map is returned; Bukkit returns a new map, with nested paths
	 * when deep is true.
	 */
	public Map<String, Object> getValues(boolean deep) {
		return values;
	}
	
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		return child == null ? null : child.get(path.substring(dot + 1));
	}
	
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot >= 0) {
			ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
			(child == null ? createSection(path.substring(0, dot)) : child).set(path.substring(dot + 1), value);
		} else if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}
	
	public boolean contains(String path) {
		return get(path) != null;
	}
	
	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		set(path, section);
		return section;
	}
	
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}
	
	/**
	 * Likewise the live key set, with deep ignored.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}
	
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public List<String> getStringList(String path) {
		Object values = get(path);
		List<String> list = new ArrayList<String>();
		if (values instanceof List) {
			for (Object value : (List<?>) values) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

}
