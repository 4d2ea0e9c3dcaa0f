/*
 * Builds and opens a read-only stats menu for the player who runs the stats command, and counts
 * entity deaths. Eight item stacks, with their meta and one-line lore lists, are kept as fields
 * and reused. Each command call rewrites the lore from the player's statistics and Essentials user
 * data, reapplies the meta, and places the stacks in a freshly created 45-slot inventory. The
 * click handler cancels clicks in any inventory whose title matches the menu title, and the death
 * handler increments the shared counter in Core.
 */
package com.valtavex.secondplugin;

import com.earth2me.essentials.Essentials;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuListener implements Listener,CommandExecutor {
	/**
	 * Guards the one-time seeding of each lore list with a placeholder entry, so the later set(0,
	 * ...) calls have an index 0 to replace instead of throwing.
	 */
	boolean adder = false;
    private Main main;
    Player player = null;
    /**
     * Looked up when the listener is constructed; Core only creates listeners after it has found
     * Essentials.
     */
    Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
    /**
     * A new 45-slot inventory (five rows of nine, slots 0 to 44) is made on every command and
     * opened for whichever player ran it.
     */
    Inventory gui = Bukkit.createInventory(player, 45, ChatColor.GREEN + "Player Stats");
    /**
     * The constructor argument only sets capacity; the list stays empty until onCommand seeds it.
     */
    List<String> loreis1 = new ArrayList<String>(1);
    ItemStack is1 = new ItemStack(Material.BED);
    /**
     * The meta is taken once and changed on every call; changes reach the stack only through the
     * setItemMeta calls in onCommand.
     */
    ItemMeta im1 = is1.getItemMeta();
    List<String> loreis2 = new ArrayList<String>(1);
    ItemStack is2 = new ItemStack(Material.APPLE);
    ItemMeta im2 = is2.getItemMeta();
    List<String> loreis3 = new ArrayList<String>(1);
    ItemStack is3 = new ItemStack(Material.ANVIL);
    ItemMeta im3 = is3.getItemMeta();
    List<String> loreis4 = new ArrayList<String>(1);
    ItemStack is4 = new ItemStack(Material.GOLDEN_APPLE);
    ItemMeta im4 = is4.getItemMeta();
    List<String> loreis5 = new ArrayList<String>();
    ItemStack is5 = new ItemStack(Material.PAPER);
    ItemMeta im5 = is5.getItemMeta();
    List<String> loreis6 = new ArrayList<String>();
    ItemStack is6 = new ItemStack(Material.BOOK);
    ItemMeta im6 = is6.getItemMeta();
    List<String> loreis7 = new ArrayList<String>();
    ItemStack is7 = new ItemStack(Material.DIAMOND_SWORD);
    ItemMeta im7 = is7.getItemMeta();
    List<String> loreis8 = new ArrayList<String>();
    ItemStack is8 = new ItemStack(Material.LEATHER);
    ItemMeta im8 = is8.getItemMeta();

    public MenuListener(){
    }

    public void MenuListener(Main main){
    	this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
    	// Console senders get false, which Bukkit answers with the command's usage message.
    	if(!(sender instanceof Player)){
    		System.out.println("Comando NON eseguibile su Console!");
    		return false;
    	}
    	player = (Player) sender;
    	// Recreated on each call, so every run starts from an empty inventory titled with the text
    	// the click handler compares against.
    	gui = Bukkit.createInventory(player, 45, ChatColor.GREEN + "Player Stats");
    	if(!adder){
    		loreis1.add("");
    		loreis2.add("");
    		loreis3.add("");
    		loreis4.add("");
    		loreis5.add("");
    		loreis6.add("");
    		loreis7.add("");
    		loreis8.add("");
    		adder = true;
    	}
    	im1.setDisplayName(ChatColor.GREEN + "Homes");
    	im2.setDisplayName(ChatColor.YELLOW + "Feed");
    	im3.setDisplayName(ChatColor.BLUE + "Total Played");
    	im4.setDisplayName(ChatColor.YELLOW+ "Health");
    	im5.setDisplayName(ChatColor.RED + "Money");
    	im6.setDisplayName(ChatColor.GOLD + "Mails");
    	im7.setDisplayName(ChatColor.GRAY + "Who has Killed you");
    	im8.setDisplayName(ChatColor.BLUE + "Global Mobs Killed in a Single Session");
    	
    	// An empty home collection shows a placeholder; otherwise the collection's string form
    	// fills the lore.
    	if(ess.getUser(player).getHomes().isEmpty()){
    		loreis1.set(0, ChatColor.DARK_GREEN + "No Homes found");
    	}else{
    		loreis1.set(0, ChatColor.DARK_GREEN + "" + ess.getUser(player).getHomes());
    	}
    	
    	// The ticks played are divided by 20 before splitting. For example, 146,500 gives 7325
    	// seconds, then 122 minutes and 5 seconds, then 2 hrs 2 mins.
    	int time = player.getStatistic(Statistic.PLAY_ONE_TICK);
    	int seconds = time / 20;
    	int mins = seconds / 60;
    	seconds %= 60;
    	int hrs = mins / 60;
    	mins %= 60;
    	// Food is shown against a fixed 20, and health prints as a double, for example 18.5/20.0.
    	loreis2.set(0, ChatColor.GOLD + "" + player.getFoodLevel() + "/20");
    	loreis3.set(0, ChatColor.AQUA + "" + hrs + "hrs " + mins + "mins");
    	loreis4.set(0, ChatColor.RED + "" + player.getHealth() + "/20.0");
    	loreis5.set(0, ChatColor.YELLOW + "" + ess.getUser(player).getMoney() + "$");
    	loreis6.set(0, ChatColor.GREEN + "" + ess.getUser(player).getMails());
    	// getKiller gives the player who last killed this player, or null, which prints as "null".
    	loreis7.set(0, ChatColor.BLUE + "" + player.getKiller());
    	// The shared counter counts all entity deaths since the plugin loaded, not only this
    	// player's kills.
    	loreis8.set(0, ChatColor.GRAY + "" + Core.mobsKilled);
    	
    	// Each setLore must come before its setItemMeta, since the stack takes the meta as it
    	// stands at that call.
    	im1.setLore(loreis1);
    	is1.setItemMeta(im1);
    	im2.setLore(loreis2);
    	is2.setItemMeta(im2);
    	im3.setLore(loreis3);
    	is3.setItemMeta(im3);
    	im4.setLore(loreis4);
    	is4.setItemMeta(im4);
    	im5.setLore(loreis5);
    	is5.setItemMeta(im5);
    	im6.setLore(loreis6);
    	is6.setItemMeta(im6);
    	im7.setLore(loreis7);
    	is7.setItemMeta(im7);
    	im8.setLore(loreis8);
    	is8.setItemMeta(im8);
    	
    	// Items sit in two rows with a gap between each: slots 10, 12, 14, 16 on the second row
    	// and 28, 30, 32, 34 on the fourth.
    	gui.setItem(34,is8);
       	gui.setItem(32,is7);
        gui.setItem(30,is6);
        gui.setItem(28,is5);
        gui.setItem(16,is4);
        gui.setItem(14,is3);
        gui.setItem(12,is2);
        gui.setItem(10,is1);
        // Only a command named stats opens the menu; any other name still returns true after the
        // items are built.
        if(cmd.getName().equals("stats")){
        	if(sender instanceof Player){
        		player.openInventory(gui);
        	}else{
        		System.out.println("Comando NON eseguibile su Console!");
        	}
        }
        return true;
    }

    @EventHandler()
    public void InventoryClickEvent(InventoryClickEvent event) {
        // Matches by title rather than by instance, so clicks are cancelled in any inventory
        // titled Player Stats, including menus built by another MenuListener, and items cannot be
        // taken out.
        if(event.getInventory().getName().equals(gui.getName())){
            event.setCancelled(true);
        }
    }
    @EventHandler()
	public void MobKillEvent(EntityDeathEvent evt){
		// Counts each entity death, players included, whatever caused it.
		Core.mobsKilled++;
	}

}
