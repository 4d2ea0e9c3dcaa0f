// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final long joined = System.currentTimeMillis();
	public Player killer;
	public Inventory open = new Inventory(36, "Inventory");

	public Player(String name) { this.name = name; }

	public String getName() { return name; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	/**
	 * Ignores the statistic, unlike Bukkit, and counts 50 ms ticks since this object was made.
	 */
	public int getStatistic(Statistic statistic) { return (int) ((System.currentTimeMillis() - joined) / 50); }

	public int getFoodLevel() { return 20; }

	public double getHealth() { return 20.0; }

	public Player getKiller() { return killer; }

	public void openInventory(Inventory inventory) { sendMessage("opens " + (open = inventory)); }

	@Override
	public String toString() { return name; }
}
