// Stand-in for Bukkit's PlayerBedLeaveEvent: a player gets out of a bed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedLeaveEvent extends PlayerEvent {
	public PlayerBedLeaveEvent(Player player) {
		super(player);
	}
}
