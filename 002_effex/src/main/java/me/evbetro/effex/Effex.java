package me.evbetro.effex;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Effex extends JavaPlugin {
	
	private static final Logger log = Logger.getLogger("Minecraft");
	
	public void onEnable() {
		log.info("[EffexV" + getConfig().getString("Version") + "] has been  enabled!");
		log.info("[EffexV" + getConfig().getString("Version") + "] Thank you for using this plugin!");
		// This runs after the log lines above, and it only copies the file when no config.yml
		// exists yet.
		saveDefaultConfig();//Copy the config.yml from our jar to the plugin's data folder
	}
	
	public void onDisable() {
		log.info("[EffexV" + getConfig().getString("Version") + "] has been disabled!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Only players get effects; any other sender just receives a message.
		if (sender instanceof Player){
			Player p = (Player) sender;
			
			//Nv Command
			if(commandLabel.equalsIgnoreCase("nv")){
				if (sender.hasPermission("effex.nv")){
					// If the key is missing, concatenation prints the text "null" after the color
					// code.
					p.sendMessage(ChatColor.AQUA + getConfig().getString("NvEnableMsg"));
					// 999999999 ticks at 20 per second is about 50,000,000 seconds, roughly 578
					// days, so the effect lasts in practice until removed. Amplifier 0 is level I.
					p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, 0));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			
			//NvOff Command
			if(commandLabel.equalsIgnoreCase("nvoff")){
				// The same effex.nv node covers both turning the effect on and off; breath and sat
				// follow this pattern.
				if (sender.hasPermission("effex.nv")){
					p.sendMessage(ChatColor.AQUA + getConfig().getString("NvDisableMsg"));
					p.removePotionEffect(PotionEffectType.NIGHT_VISION);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			
			//Breath command
			if(commandLabel.equalsIgnoreCase("breath")){
				if(sender.hasPermission("effex.breath")){
					p.sendMessage(ChatColor.AQUA + getConfig().getString("BreathEnableMsg"));
					p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 999999999, 0));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			//Breathoff command
			if(commandLabel.equalsIgnoreCase("breathoff")){
				if(sender.hasPermission("effex.breath")){
					p.sendMessage(ChatColor.AQUA + getConfig().getString("BreathDisableMsg"));
					p.removePotionEffect(PotionEffectType.WATER_BREATHING);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			
			//Sat command
			if(commandLabel.equalsIgnoreCase("sat")){
				if (sender.hasPermission("effex.sat")){
					p.sendMessage(ChatColor.AQUA + getConfig().getString("SatEnableMsg"));
					p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999999, 0));
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command!");
				}
			}
			//Satoff command
			if(commandLabel.equalsIgnoreCase("satoff")){
				if (sender.hasPermission("effex.sat")){
					p.sendMessage(ChatColor.AQUA + getConfig().getString("SatDisableMsg"));
					p.removePotionEffect(PotionEffectType.SATURATION);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "You do not have permission for this command");
				}
			}
			
			
		} else {
			sender.sendMessage("Idiot! <_<");
		}
		return false;
	}

}
