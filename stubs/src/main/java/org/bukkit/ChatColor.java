// Stand-in for the Bukkit API: the chat colours that Effex uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_BLUE('1'), DARK_RED('4'), GRAY('7'), RED('c'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** A colour is written in chat as the section sign followed by its code character. */
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
