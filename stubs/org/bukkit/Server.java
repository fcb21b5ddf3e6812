// Stand-in for a Minecraft server: worlds, players, plug-ins, events and ticks; its main is the console.
package org.bukkit;

import github.scarsz.discordsrv.DiscordSRV;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Logger logger = new Logger(null, null) {
		@Override
		public void log(LogRecord record) {
			System.out.println("[" + record.getLevel() + "] " + record.getMessage());
		}
	};
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long now;

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		for (String name : List.of("world", "world_nether", "world_the_end")) {
			server.worlds.put(name, new World(name));
		}
		if (args.length > 0) {
			server.enable("DiscordSRV", new DiscordSRV(Arrays.asList(args).subList(1, args.length)));
		}
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.enable((String) yml.get("name"), (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance());
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.command(in.nextLine().split(" "));
		}
		server.plugins.values().forEach(JavaPlugin::onDisable);
	}

	private void enable(String name, JavaPlugin plugin) {
		plugins.put(name, plugin);
		plugin.enable(name);
	}

	private void command(String[] words) throws ReflectiveOperationException {
		Player player = players.get(words.length > 1 ? words[1] : null);
		switch (words[0]) {
		case "join":
			player = new Player(words[1], getWorld(words[2]));
			players.put(words[1], player);
			player.getWorld().getPlayers().add(player);
			break;
		case "bed":
			long time = player.getWorld().getTime();
			player.setSleeping(time >= 12542 && time <= 23459);
			callEvent(new PlayerBedEnterEvent(player));
			break;
		case "leave":
			player.setSleeping(false);
			callEvent(new PlayerBedLeaveEvent(player));
			break;
		case "time":
			getWorld(words[1]).setTime(Long.parseLong(words[2]));
			break;
		case "wait":
			for (int i = 0; i < Integer.parseInt(words[1]); i++) {
				now++;
				worlds.values().forEach(world -> world.setTime((world.getTime() + 1) % 24000));
				tasks.getOrDefault(now, List.of()).forEach(Runnable::run);
				tasks.remove(now);
			}
		}
	}

	/**
	 * Calls handlers in registration order with no event priorities, unlike Bukkit's plugin
	 * manager.
	 */
	private void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(now + Math.max(1, delay), due -> new ArrayList<>()).add(task);
	}

	/**
	 * Returns no task id, unlike Bukkit's scheduler, which returns an int.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		runTaskLater(plugin, () -> {
			task.run();
			scheduleSyncRepeatingTask(plugin, task, period, period);
		}, delay);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * Only prints to the console and returns nothing, where Bukkit also sends the message to each
	 * player and returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		System.out.println("[Chat] " + message);
	}
}
