/*
 * Enables the plugin by writing the default config, logging whether DiscordSRV is present and
 * creating the sleep listener. After a 60-tick delay it seeds the day flag from
 * SleepDetection.isDay. It then polls every 40 ticks and posts a day or night embed to
 * DiscordSRV's "global" channel only when the result differs from that flag, so each transition is
 * announced once. The listener has to be created first because isDay reads the plugin reference it
 * stores.
 */
package me.ObteZa.SleepDetector;

import github.scarsz.discordsrv.DiscordSRV;
import github.scarsz.discordsrv.dependencies.jda.api.EmbedBuilder;
import github.scarsz.discordsrv.dependencies.jda.api.entities.TextChannel;

import java.awt.Color;

import me.ObteZa.SleepDetector.Listeners.SleepDetection;
import me.ObteZa.SleepDetector.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	FileConfiguration config = this.getConfig();
	/**
	 * Last day or night state seen by the poll; it changes only while the "global" channel can be
	 * found.
	 */
	private boolean day = false;
	private boolean warned = false;

	@Override
	public void onEnable() {
		getServer().getLogger().info("SleepDetection has been enabled!");
		saveDefaultConfig();
		if (Bukkit.getPluginManager().getPlugin("DiscordSRV") != null) {
			System.out.println("Detected DiscordSRV!");
		} else {
			System.out.println("You do not have DiscordSRV installed, ignoring!");
		}
		new SleepDetection(this);
		// The initial state is seeded without posting, so the first poll stays silent unless the
		// time of day has changed since.
		Bukkit.getScheduler().runTaskLater(this, () -> {
			if (SleepDetection.isDay()) {
				day = true;
			} else {
				day = false;
			}
			// The first run is immediate, then it repeats every 40 ticks on the main thread.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

				@Override
				public void run() {
					if (Bukkit.getPluginManager().getPlugin("DiscordSRV") != null) {
						if (DiscordSRV.getPlugin().isEnabled()) {
							TextChannel textChannel = DiscordSRV.getPlugin().getDestinationTextChannelForGameChannelName("global");
							if (textChannel != null) {
								// For example, with day true and isDay now false, a night embed is
								// sent and day becomes false; later polls stay silent until isDay
								// returns true.
								if (SleepDetection.isDay()) {
									if(!day) {
										day = true;
										getServer().getLogger().info(Utils.chat("&eIt's day time!"));
										textChannel.sendMessage(new EmbedBuilder().setAuthor("It's day, maybe?", null, "https://i.imgur.com/GzQoDwZ.png").setColor(Color.YELLOW).build()).queue();
									}
								} else {
									if(day) {
										day = false;
										getServer().getLogger().info(Utils.chat("&eIt's night time!"));
										textChannel.sendMessage(new EmbedBuilder().setAuthor("It's night, maybe?", null, "https://i.imgur.com/oHBcQZo.png").setColor(Color.BLACK).build()).queue();
									}
								}
							} else if (warned == false) { // Make sure we only warn console once
								warned = true;
								getServer().getLogger().warning("Channel called \"global\" could not be found in the DiscordSRV configuration");
							}
						}
					}
				}
			}, 0L, 40L);
		}, 60L);

	}

	@Override
	public void onDisable() {
		getServer().getLogger().info("SleepDetection has been disabled!");
	}
}
