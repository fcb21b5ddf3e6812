// Stand-in for Bukkit's JavaPlugin: a plug-in of the stand-in server, with its data folder plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private String name;
	private boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void enable(String name) {
		this.name = name;
		enabled = true;
		onEnable();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return getServer().getLogger();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveDefaultConfig() {
		Path file = Paths.get("plugins", name, "config.yml");
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
			// Loads the file here, whereas Bukkit's saveDefaultConfig only writes it and getConfig
			// loads it.
			config.load(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
