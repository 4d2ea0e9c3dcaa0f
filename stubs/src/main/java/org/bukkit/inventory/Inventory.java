// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final String[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new String[size];
	}

	public String getName() { return name; }

	/**
	 * Keeps only the item's text here; Bukkit stores an item stack.
	 */
	public void setItem(int slot, ItemStack item) { items[slot] = "" + item; }

	@Override
	public String toString() {
		String text = name + " (" + items.length + " slots)";
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				text += "\n " + i + ": " + items[i];
		return text;
	}
}
