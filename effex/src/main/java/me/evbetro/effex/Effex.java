package me.evbetro.effex;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin for player-issued commands that grant or remove long-lasting potion effects, with the
 * messages taken from the config.
 */
public class Effex extends JavaPlugin {
	private static final Logger log = Logger.getLogger("Minecraft");
	@Override
	public void onEnable() {
		log.info("[EffexV" + getConfig().getString("Version") + "] has been  enabled!");
		log.info("[EffexV" + getConfig().getString("Version") + "] Thank you for using this plugin!");
		// This runs after the log lines above, and it only copies the file when no config.yml
		// exists yet.
		//Copy the config.yml from our jar to the plugin's data folder
		saveDefaultConfig();
	}
	public void onDisable() {
		log.info("[EffexV" + getConfig().getString("Version") + "] has been disabled!");
	}
	/**
	 * Dispatch goes by the label typed, so each branch matches only that exact label, in any
	 * letter case. Every on/off pair is checked against the same permission node.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only players get effects; any other sender just receives a message.
		// Only players can carry potion effects, so other senders get a reply and no effect.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (commandLabel.equalsIgnoreCase("effex")) {
				p.sendMessage(ChatColor.RED + "Effex " + ChatColor.WHITE + "By" + " " + ChatColor.DARK_BLUE + "Example" + ChatColor.RED + "Dev");
				p.sendMessage(ChatColor.GRAY + "Dev: " + ChatColor.WHITE + "dev.bukkit.org/bukkit-plugins/Effex");
				p.sendMessage(ChatColor.YELLOW + "Thank the owner of the server for using this plugin!");
			}
			//Nv Command
			if (commandLabel.equalsIgnoreCase("nv")) {
				if (sender.hasPermission("effex.nv")) {
					// If the key is missing, concatenation prints the text "null" after the color
					// code.
					// getString returns null for a missing key, and concatenation then prints
					// "null" after the colour code.
					p.sendMessage(ChatColor.AQUA + getConfig().getString("NvEnableMsg"));
					// 999999999 ticks at 20 per second is about 50,000,000 seconds, roughly 578
					// days, so the effect lasts in practice until removed. Amplifier 0 is level I.
					// The duration is in ticks. At 20 ticks per second, 999999999 ticks is about
					// 50,000,000 seconds, or roughly 578 days. Amplifier 0 is level I.
					p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 0));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			//NvOff Command
			if (commandLabel.equalsIgnoreCase("nvoff")) {
				// The same effex.nv node covers both turning the effect on and off; breath and sat
				// follow this pattern.
				if (sender.hasPermission("effex.nv")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("NvDisableMsg"));
					p.removePotionEffect(PotionEffectType.NIGHT_VISION);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			//Breath command
			if (commandLabel.equalsIgnoreCase("breath")) {
				if (sender.hasPermission("effex.breath")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("BreathEnableMsg"));
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 999999999, 0));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			//Breathoff command
			if (commandLabel.equalsIgnoreCase("breathoff")) {
				if (sender.hasPermission("effex.breath")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("BreathDisableMsg"));
					p.removePotionEffect(PotionEffectType.WATER_BREATHING);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			//Sat command
			if (commandLabel.equalsIgnoreCase("sat")) {
				if (sender.hasPermission("effex.sat")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("SatEnableMsg"));
					p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			//Satoff command
			if (commandLabel.equalsIgnoreCase("satoff")) {
				if (sender.hasPermission("effex.sat")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("SatDisableMsg"));
					p.removePotionEffect(PotionEffectType.SATURATION);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			if (commandLabel.equalsIgnoreCase("regen")) {
				if (sender.hasPermission("effex.regen")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("RegenEnableMsg"));
					// Amplifier 2 is level III, as with speed and resistance below.
					p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 999999999, 2));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			if (commandLabel.equalsIgnoreCase("regenoff")) {
				if (sender.hasPermission("effex.regen")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("RegenDisableMsg"));
					p.removePotionEffect(PotionEffectType.REGENERATION);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			if (commandLabel.equalsIgnoreCase("speed")) {
				if (sender.hasPermission("effex.speed")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("SpeedEnableMsg"));
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 2));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			if (commandLabel.equalsIgnoreCase("speedoff")) {
				if (sender.hasPermission("effex.speed")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("SpeedDisableMsg"));
					p.removePotionEffect(PotionEffectType.SPEED);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			if (commandLabel.equalsIgnoreCase("resis")) {
				if (sender.hasPermission("effex.resis")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("ResisEnableMsg"));
					p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 999999999, 2));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			if (commandLabel.equalsIgnoreCase("resisoff")) {
				if (sender.hasPermission("effex.resis")) {
					p.sendMessage(ChatColor.AQUA + getConfig().getString("ResisDisableMsg"));
					p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
		} else {
			sender.sendMessage("Idiot! <_<");
		}
		return true;
	}
}
