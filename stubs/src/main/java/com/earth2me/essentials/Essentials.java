// Stand-in for the Essentials plugin.
package com.earth2me.essentials;

import java.io.File;
import java.util.*;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	/**
	 * Builds a new User on each call, unlike Essentials, which caches loaded users.
	 */
	public User getUser(Player player) { return new User(new File("plugins/Essentials/userdata/" + player.getName() + ".yml")); }

	public static class User extends FileConfiguration {
		User(File file) { super(file); }

		public List<?> getHomes() { return (List<?>) values.getOrDefault("homes", Collections.emptyList()); }

		public Number getMoney() { return (Number) values.getOrDefault("money", 0); }

		public List<?> getMails() { return (List<?>) values.getOrDefault("mails", Collections.emptyList()); }
	}
}
