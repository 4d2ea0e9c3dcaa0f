/*
 * Starts the plugin only when the Essentials plugin is present. Once it is, it registers a
 * MenuListener for events, itself for join events, and a second MenuListener as executor of the
 * stats command. The static mobsKilled counter is shared state: MenuListener increments it on each
 * entity death and shows it in the menu.
 */
package com.valtavex.secondplugin;

import com.earth2me.essentials.Essentials;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	public static Essentials ess = null;
	/**
	 * Static, so MenuListener reads and increments it without a Core reference; it starts at 0
	 * when the class loads and is not saved by this code.
	 */
	public static int mobsKilled = 0;
	public HashMap<Integer, ItemStack> inventory = new HashMap<Integer, ItemStack>();
	public HashMap<Player, Material> chest = new HashMap<Player, Material>();

	@Override
	public void onEnable() {
		super.onEnable();
		System.out.println("Enabled Plugin");
		// When the lookup gives null, the plugin disables itself and returns before config,
		// listeners or the command are set up.
		if(getEssentialsAPI()!=null){
			System.out.println("-----> Essentials trovato, abilito le funzioni di EasyStats");
		}else{
			System.out.println("------> Essentials non trovato. Plugin disabilitato");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		getConfig().options().copyDefaults();
		// Writes the bundled config.yml to the data folder only if none exists yet, so
		// welcome-message can be read on join.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new MenuListener(),this);
		Bukkit.getPluginManager().registerEvents(this,this);
		this.getCommand("stats").setExecutor(new MenuListener());
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
		System.out.println("Disabled Plugin");

	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		// The text is joined to the player's name with a space; if the key is missing, getString
		// gives null and the message starts with "null".
		String join = this.getConfig().getString("welcome-message");
		player.sendMessage(join + " " + player.getName());
	}

	public Essentials getEssentialsAPI(){
		Plugin essentials = Bukkit.getServer().getPluginManager().getPlugin("Essentials");
		// instanceof is false for null too, so a missing plugin and a plugin of another type both
		// give null.
		if(essentials instanceof Essentials)
			return (Essentials) essentials;
		else
			return null;
	}
}
