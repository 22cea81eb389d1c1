// Stand-in for the Bukkit API: a plugin's config, read from its config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	/** The value at the key as text, or null where the config has no such key. */
	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}
}
