// Stand-in for the DiscordSRV plug-in, linking the given game channels to Discord.
package github.scarsz.discordsrv;

import github.scarsz.discordsrv.dependencies.jda.api.entities.TextChannel;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DiscordSRV extends JavaPlugin {
	private final List<String> channels;

	public DiscordSRV(List<String> channels) {
		this.channels = channels;
	}

	public static DiscordSRV getPlugin() {
		return (DiscordSRV) Bukkit.getPluginManager().getPlugin("DiscordSRV");
	}

	public static String getAvatarUrl(Player player) {
		return "https://minotar.net/avatar/" + player.getDisplayName();
	}

	public TextChannel getDestinationTextChannelForGameChannelName(String name) {
		return channels.contains(name) ? new TextChannel(name) : null;
	}
}
