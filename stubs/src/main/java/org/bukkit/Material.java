// Stand-in for Bukkit's item types.
package org.bukkit;

public enum Material {
	BED, APPLE, ANVIL, GOLDEN_APPLE, PAPER, BOOK, DIAMOND_SWORD, LEATHER
}
