// Stand-in for the Bukkit API: the base class of a plugin, with its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	/** plugins/<name>/, set by the server that loads the plugin. */
	File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/**
	 * The data folder's config.yml, where the jar's own config.yml fills in every key it lacks.
	 * It is read on the first call and then kept.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			Map<String, Object> values = new HashMap<>();
			try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
				putYaml(values, defaults);
				File file = configFile();
				if (file.exists()) {
					try (InputStream saved = Files.newInputStream(file.toPath())) {
						putYaml(values, saved);
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			config = new FileConfiguration(values);
		}
		return config;
	}

	/** Copies the jar's config.yml into the data folder, unless a config.yml is there already. */
	public void saveDefaultConfig() {
		File file = configFile();
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(defaults, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	private static void putYaml(Map<String, Object> values, InputStream in) {
		Map<String, Object> read = in == null ? null : new Yaml().load(in);
		if (read != null) {
			values.putAll(read);
		}
	}
}
