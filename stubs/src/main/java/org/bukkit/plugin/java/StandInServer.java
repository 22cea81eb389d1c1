/*
 * Stand-in for a Minecraft server running Bukkit, which cannot be had here. It does the host's part
 * for one plugin: loads it from its plugin.yml, lets one online player or the console type its
 * commands, and prints each message sent and each potion effect added or removed.
 */
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	/** Arguments: the plugin's jar or classes folder, then the permission nodes the player holds. */
	public static void main(String[] args) throws Exception {
		List<String> nodes = Arrays.asList(args).subList(1, args.length);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		run(new File(args[0]), new File("plugins"), nodes, in, System.out);
	}

	/**
	 * Enables the plugin with its data folder under pluginsFolder, runs each line typed until "stop"
	 * or the end of input, and then disables it.
	 */
	@SuppressWarnings("unchecked")
	public static void run(File plugin, File pluginsFolder, Collection<String> nodes, BufferedReader in, PrintStream out) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(stream);
		}
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		JavaPlugin javaPlugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		javaPlugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		javaPlugin.onEnable();
		Sender console = new Sender("CONSOLE", List.of(), out);
		Sender player = new OnlinePlayer("Player", nodes, out);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			boolean typedByPlayer = line.startsWith("/");
			String[] words = (typedByPlayer ? line.substring(1) : line).trim().split(" +");
			Sender sender = typedByPlayer ? player : console;
			String name = commands.keySet().stream().filter(words[0]::equalsIgnoreCase).findFirst().orElse(null);
			if (name == null) {
				sender.sendMessage("Unknown command.");
			} else if (!javaPlugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// A command that returns false has failed, and the server answers with its usage.
				sender.sendMessage("Usage: /" + name);
			}
		}
		javaPlugin.onDisable();
		loader.close();
	}

	private static class Sender implements CommandSender {
		final String name;
		final Collection<String> nodes;
		final PrintStream out;

		Sender(String name, Collection<String> nodes, PrintStream out) {
			this.name = name;
			this.nodes = nodes;
			this.out = out;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String node) {
			return nodes.contains(node);
		}
	}

	private static class OnlinePlayer extends Sender implements Player {
		OnlinePlayer(String name, Collection<String> nodes, PrintStream out) {
			super(name, nodes, out);
		}

		@Override
		public boolean addPotionEffect(PotionEffect effect) {
			out.println("[" + name + "] + " + effect.getType() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
			return true;
		}

		@Override
		public void removePotionEffect(PotionEffectType type) {
			out.println("[" + name + "] - " + type);
		}
	}
}
