// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File dataFolder;
	private boolean enabled;

	public final void init(Map<String, Object> description) {
		dataFolder = new File("plugins", (String) description.get("name"));
		for (String name : ((Map<String, ?>) description.getOrDefault("commands", Collections.emptyMap())).keySet())
			commands.put(name, new Command(name));
	}

	public void onEnable() {}

	public void onDisable() {}

	public boolean isEnabled() { return enabled; }

	/**
	 * Public here; Bukkit's is protected.
	 */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled)
				onEnable();
			else
				onDisable();
		}
	}

	public Command getCommand(String name) { return commands.get(name); }

	/**
	 * Rereads the file on every call; Bukkit loads it once and returns that same object.
	 */
	public FileConfiguration getConfig() { return new FileConfiguration(new File(dataFolder, "config.yml")); }

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try {
			if (!file.exists())
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
