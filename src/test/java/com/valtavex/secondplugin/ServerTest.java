/*
 * Drives the stub server in-process: each test feeds console lines as stdin, captures what the run
 * prints, strips colour codes, and checks either that text or a player's open inventory
 * afterwards.
 */
package com.valtavex.secondplugin;

import static org.junit.Assert.*;

import java.io.*;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.craftbukkit.Main;
import org.junit.Test;

public class ServerTest {
	private static String start(String console, String... leftOut) throws Exception {
		// The kill count is static and outlives a run, so without this reset the Session [1] and
		// [3] checks would also count earlier tests' kills.
		Core.mobsKilled = 0;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(console.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Returns only once stdin is exhausted and the plugins are disabled, which is why outputs
		// end with the disable line.
		Main.main(leftOut);
		System.setOut(stdout);
		return ChatColor.stripColor(out.toString("UTF-8"));
	}

	@Test
	public void withEssentialsStaysEnabledButServesStatsToPlayersOnly() throws Exception {
		assertEquals("Enabled Plugin\n-----> Essentials trovato, abilito le funzioni di EasyStats\nComando NON eseguibile su Console!\nDisabled Plugin\n",
				start("stats\n"));
	}

	@Test
	public void aJoiningPlayerIsWelcomed() throws Exception {
		assertTrue(start("join Steve\n").contains("[Steve] Welcome Steve\n"));
	}

	@Test
	public void withoutEssentialsThePluginIsDisabledAndStatsNotServed() throws Exception {
		// Without Essentials the plugin disables itself while enabling, so the stub skips its
		// listener on join and no enabled plugin serves stats.
		assertEquals("Enabled Plugin\n------> Essentials non trovato. Plugin disabilitato\nDisabled Plugin\nUnknown command: stats\n",
				start("join Steve\nSteve /stats\n", "Essentials"));
	}

	@Test
	public void statsOpensTheMenuOfThePlayerAndTheirEssentialsData() throws Exception {
		start("join Steve\njoin Alex\nkill Steve Alex\nSteve /stats\nAlex /stats\n");
		assertEquals("Player Stats (45 slots)\n"
				+ " 10: BED Homes [[casa]]\n 12: APPLE Feed [20/20]\n 14: ANVIL Total Played [0hrs 0mins]\n"
				+ " 16: GOLDEN_APPLE Health [20.0/20.0]\n 28: PAPER Money [12.5$]\n 30: BOOK Mails [[ciao]]\n"
				+ " 32: DIAMOND_SWORD Who has Killed you [Alex]\n 34: LEATHER Global Mobs Killed in a Single Session [1]",
				ChatColor.stripColor("" + Main.server.players.get("Steve").open));
	}

	@Test
	public void onlyClicksInThePlayerStatsMenuAreCancelled() throws Exception {
		assertTrue(start("join Steve\nclick Steve\nSteve /stats\nclick Steve\n").matches("(?s).*\nSteve click cancelled: false\n.*\nSteve click cancelled: true\n.*"));
	}

	@Test
	public void everyDeathCountsOnceInTheRunningTotal() throws Exception {
		// Three deaths in all: one before the first /stats and two after it, the last also setting
		// Steve's killer.
		assertTrue(start("join Steve\nkill\nSteve /stats\nkill\nkill Steve Alex\nSteve /stats\n").matches("(?s).*Session \\[1\\].*Session \\[3\\].*"));
	}
}
