/*
 * Counts players sleeping in the world named by the "worldname" config key and announces each bed
 * entry and exit in three places: chat, every online player's action bar and, when DiscordSRV is
 * installed and enabled, its "global" channel as an embed. Both handlers defer their work with a
 * scheduler task, one tick after entering and five after leaving, so the sleeping state and world
 * time are read after the event has been processed. PlayerSleep is shared by the two handlers. The
 * constructor stores the static plugin reference that isDay also depends on, so an instance must
 * exist before isDay is called.
 */
package me.ObteZa.SleepDetector.Listeners;

import github.scarsz.discordsrv.DiscordSRV;
import github.scarsz.discordsrv.dependencies.jda.api.EmbedBuilder;
import github.scarsz.discordsrv.dependencies.jda.api.entities.TextChannel;

import java.awt.Color;

import me.ObteZa.SleepDetector.Main;
import me.ObteZa.SleepDetector.Utils.Utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;

public class SleepDetection implements Listener {
	/**
	 * Static so the static isDay can read the config; it is assigned by the constructor, and isDay
	 * fails if no instance has been created.
	 */
	private static Main plugin;
	/**
	 * Running sleeper count: raised when a player is confirmed asleep and lowered on every bed
	 * leave in the configured world.
	 */
	int PlayerSleep = 0;
	/**
	 * Per-listener flag that limits the missing-channel warning to one log line.
	 */
	private boolean warned = false;

	public SleepDetection(Main plugin) {
		SleepDetection.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Looks up the configured world twice and treats times below 12300 or above 23850 as day; for
	 * example, 23900 gives true and 13000 gives false.
	 */
	public static boolean isDay() {
		return Bukkit.getWorld(plugin.getConfig().getString("worldname")).getTime() < 12300 || Bukkit.getWorld(plugin.getConfig().getString("worldname")).getTime() > 23850;
	}

	@EventHandler
	public void sleep(PlayerBedEnterEvent e) {
		Player p = e.getPlayer();
		// Checking isSleeping a tick later means a bed entry that does not end in sleep is not
		// counted.
		Bukkit.getScheduler().runTaskLater(plugin, () -> {
			if(p.isSleeping()) {
				if (e.getBed().getWorld().getName().equals(plugin.getConfig().getString("worldname"))) { // User sets the worldname to where beds can be entered/left
					PlayerSleep++;
					// The denominator is every player in the bed's world, asleep or not; with 2
					// sleepers out of 5 players the text ends "2/5".
					int size = e.getBed().getWorld().getPlayers().size();
					if (Bukkit.getPluginManager().getPlugin("DiscordSRV") != null) {
						// Make sure DiscordSRV is enabled
						if (DiscordSRV.getPlugin().isEnabled() == true) {
							// The channel is looked up on each event, so a channel added to the
							// DiscordSRV configuration later is picked up.
							TextChannel textChannel = DiscordSRV.getPlugin().getDestinationTextChannelForGameChannelName("global");
							if (textChannel != null) {
								EmbedBuilder embedBuilder = new EmbedBuilder().setColor(Color.YELLOW)
										.setAuthor(Utils.chat(p.getDisplayName() + " is now sleeping " + PlayerSleep + "/" + size), null, DiscordSRV.getAvatarUrl(p));
								textChannel.sendMessage(embedBuilder.build()).queue();
							} else {
								if (warned == false) { // Make sure we only warn console once when something is wrong
									warned = true;
									plugin.getLogger().warning("Channel called \"global\" could not be found in the DiscordSRV configuration");
								}
							}
						}
					}
					// The same text goes to every online player's action bar, including players in
					// other worlds.
					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
						player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(Utils.chat("&e" + p.getDisplayName() + " is now sleeping " + PlayerSleep + "/" + size)));
					}
					Bukkit.broadcastMessage(Utils.chat("&e" + p.getDisplayName() + " is now sleeping " + PlayerSleep + "/" + size));
				}
			}
		}, 1L);
	}

	@EventHandler
	public void wake(PlayerBedLeaveEvent e) {
		Player p = e.getPlayer();
		// Runs five ticks after the leave event, so the time check below sees the world clock
		// after any night skip.
		Bukkit.getScheduler().runTaskLater(plugin, () -> {
			if(e.getBed().getWorld().getName().equals(plugin.getConfig().getString("worldname"))) {
				// One sleeper is subtracted; before 13000 the night is treated as over and nothing is
				// announced.
				if(e.getBed().getWorld().getTime() < 13000) {
					PlayerSleep--;
				} else {
					// The count is lowered before the message is built; if 3 players were asleep
					// and one leaves, the text reads "got out of bed 2/N".
					PlayerSleep--;
					int size = e.getBed().getWorld().getPlayers().size();
					if (Bukkit.getPluginManager().getPlugin("DiscordSRV") != null) {
						// Make sure DiscordSRV is enabled
						if (DiscordSRV.getPlugin().isEnabled() == true) {
							TextChannel textChannel = DiscordSRV.getPlugin().getDestinationTextChannelForGameChannelName("global");
							if (textChannel != null) {
								EmbedBuilder embedBuilder = new EmbedBuilder().setColor(Color.YELLOW)
										.setAuthor(Utils.chat(p.getDisplayName() + " got out of bed " + PlayerSleep + "/" + size), null, DiscordSRV.getAvatarUrl(p));
								textChannel.sendMessage(embedBuilder.build()).queue();
							} else {
								if (warned == false) { // Make sure we only warn console once when something is wrong
									warned = true;
									plugin.getLogger().warning("Channel called \"global\" could not be found in the DiscordSRV configuration");
								}
							}
						}
					}
					for (Player player : Bukkit.getServer().getOnlinePlayers()) {
						player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(Utils.chat("&e" + p.getDisplayName() + " got out of bed " + PlayerSleep + "/" + size)));
					}
					Bukkit.broadcastMessage(Utils.chat("&e" + p.getDisplayName() + " got out of bed " + PlayerSleep + "/" + size));
				}
			}
		}, 5L);
	}
}
