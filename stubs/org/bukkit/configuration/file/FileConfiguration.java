// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A section tree kept in a YAML file.
 */
public class FileConfiguration extends ConfigurationSection {
	
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	
	/**
	 * Unlike Bukkit, get and contains never fall back to defaults; they count only once save
	 * copies them in.
	 */
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	
	public FileConfigurationOptions options() {
		return options;
	}
	
	public void load(File file) throws IOException {
		// A missing file leaves the tree empty, where Bukkit's load throws FileNotFoundException.
		if (file.exists()) {
			read(this, new Yaml().load(Files.readString(file.toPath())));
		}
	}
	
	/**
	 * With copyDefaults, the defaults of missing paths are written too; set paths stay as they are.
	 */
	public void save(File file) throws IOException {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			if (options.copyDefaults && !contains(entry.getKey())) {
				set(entry.getKey(), entry.getValue());
			}
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dumper).dump(write(this)));
	}
	
	private static void read(ConfigurationSection section, Map<?, ?> values) {
		if (values != null) {
			for (Map.Entry<?, ?> entry : values.entrySet()) {
				if (entry.getValue() instanceof Map) {
					read(section.createSection(String.valueOf(entry.getKey())), (Map<?, ?>) entry.getValue());
				} else {
					section.set(String.valueOf(entry.getKey()), entry.getValue());
				}
			}
		}
	}
	
	private static Map<String, Object> write(ConfigurationSection section) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : section.getValues(false).entrySet()) {
			values.put(entry.getKey(), entry.getValue() instanceof ConfigurationSection ? write((ConfigurationSection) entry.getValue()) : entry.getValue());
		}
		return values;
	}

}
