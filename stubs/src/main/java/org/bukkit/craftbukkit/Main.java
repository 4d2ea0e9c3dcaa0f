// Stand-in for the Minecraft server and its plugin manager, run from the console.
package org.bukkit.craftbukkit;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
	public static Main server;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	public final Map<String, Player> players = new HashMap<>();

	/**
	 * Unlike CraftBukkit, no server runs: plugins from classpath plugin.yml files, minus leftOut
	 * names, are enabled, each stdin line runs as a command, then all are disabled.
	 */
	public static void main(String[] leftOut) throws Exception {
		server = new Main();
		for (URL url : Collections.list(Main.class.getClassLoader().getResources("plugin.yml"))) {
			Map<String, Object> description = new Yaml().load(url.openStream());
			String name = (String) description.get("name");
			if (!Arrays.asList(leftOut).contains(name)) {
				JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
				plugin.init(description);
				server.plugins.put(name, plugin);
			}
		}
		server.plugins.values().forEach(plugin -> plugin.setEnabled(true));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.run(in.nextLine().trim().split(" +"));
		server.plugins.values().forEach(plugin -> plugin.setEnabled(false));
	}

	public Main getPluginManager() { return this; }

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public void disablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(false); }

	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

	private void callEvent(Object event) throws ReflectiveOperationException {
		for (Map.Entry<Listener, Plugin> entry : listeners.entrySet())
			for (Method method : entry.getKey().getClass().getMethods())
				if (entry.getValue().isEnabled() && method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(entry.getKey(), event);
	}

	private void run(String[] words) throws ReflectiveOperationException {
		Player player = players.get(words[0]), named = words.length > 1 ? players.get(words[1]) : null;
		if (words[0].equals("join")) {
			players.put(words[1], named = new Player(words[1]));
			callEvent(new PlayerJoinEvent(named));
		} else if (words[0].equals("click")) {
			InventoryClickEvent click = new InventoryClickEvent(named.open);
			callEvent(click);
			System.out.println(words[1] + " click cancelled: " + click.isCancelled());
		} else if (words[0].equals("kill")) {
			if (words.length > 2)
				named.killer = players.get(words[2]);
			callEvent(new EntityDeathEvent());
		} else {
			// 'Steve /stats' runs as that player; other lines run from a non-player sender, the
			// first word naming the command.
			int at = player != null && words.length > 1 && words[1].startsWith("/") ? 1 : 0;
			String label = words[at].substring(at);
			for (JavaPlugin plugin : plugins.values())
				if (plugin.isEnabled() && plugin.getCommand(label) != null) {
					plugin.getCommand(label).execute(at > 0 ? player : new CommandSender() {
					}, label, Arrays.copyOfRange(words, at + 1, words.length));
					return;
				}
			System.out.println("Unknown command: " + label);
		}
	}
}
