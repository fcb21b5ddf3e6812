// Stand-in for an online player, who prints what is sent to their screen.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.World;

public class Player {
	private final String name;
	private final World world;
	private boolean sleeping;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getDisplayName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public boolean isSleeping() {
		return sleeping;
	}

	public void setSleeping(boolean sleeping) {
		this.sleeping = sleeping;
	}

	/**
	 * Returns the player itself, where Bukkit returns a separate Player.Spigot object.
	 */
	public Player spigot() {
		return this;
	}

	public void sendMessage(ChatMessageType type, BaseComponent... components) {
		System.out.println("[" + type + " " + name + "] " + BaseComponent.toPlainText(components));
	}
}
