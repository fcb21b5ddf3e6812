// Stand-in for Bukkit's PlayerEvent: here a player at a bed of their world.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	private final Player player;

	PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Bukkit defines getBed only on bed events; here all have one.
	 */
	public Block getBed() {
		return new Block(player.getWorld());
	}
}
