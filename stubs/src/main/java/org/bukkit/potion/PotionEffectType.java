// Stand-in for the Bukkit API: the potion effect types that Effex names.
package org.bukkit.potion;

public enum PotionEffectType {
	DAMAGE_RESISTANCE, NIGHT_VISION, REGENERATION, SATURATION, SPEED, WATER_BREATHING
}
