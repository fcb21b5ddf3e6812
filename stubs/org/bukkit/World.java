// Stand-in for a Minecraft world: its name, its time of day and the players in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final List<Player> players = new ArrayList<>();
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<Player> getPlayers() {
		return players;
	}
}
