/*
 * Converts '&' color codes in text into Minecraft chat colors.
 */
package me.ObteZa.SleepDetector.Utils;

import org.bukkit.ChatColor;

public class Utils {

	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

}
