// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.craftbukkit.Main;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	public static Main getServer() { return Main.server; }

	public static Main getPluginManager() { return Main.server; }

	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
