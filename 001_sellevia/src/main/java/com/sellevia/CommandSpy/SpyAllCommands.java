/*
 * Reports every command a player sends to chosen online players. When showAllCommandsSent is
 * "true" and the sender's resolved name is not excluded, each online player whose own name is on
 * playersToSeeCommands receives the sender's name and the command text.
 */
package com.sellevia.CommandSpy;

import com.sellevia.Main.Main;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SpyAllCommands implements Listener {
	
	private Main main;

    public SpyAllCommands(Main m) {
		   this.main = m;
	} 
    
    @EventHandler(priority = EventPriority.HIGHEST)
	public void playerCheckEvent(PlayerCommandPreprocessEvent event) {
		
		Player player = event.getPlayer();
		
		
		  if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {

		      //get players uuid
		      main.playerUUID = player.getUniqueId().toString();
	          //Get players name from UUID
		      main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
		    } 
		    else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
		   
		    //get players name
		     main.newPlayer = player.getName();
		   }
		// Only the slash is removed and the text is lowercased, so namespaces and extra spacing
		// are shown as typed, unlike the normalized text used by the command-blocking listeners.
		String command = event.getMessage().substring(1).toLowerCase();
		
		if (!"true".equals(main.commandspy.getString("showAllCommandsSent"))) {
			   return;
		   }

		if (main.commandspy.getStringList("playersExcludedFromCheck").contains(main.newPlayer)) {
			   return;
		   }
		
		
		// Watchers are matched by account name, not by the UUID-resolved name used for exclusion.
		// Because ignoreCancelled is left at its default, this also reports commands that
		// lower-priority listeners have already cancelled.
		for (Player online : Bukkit.getServer().getOnlinePlayers()) {
			   if (main.commandspy.getStringList("playersToSeeCommands").contains(online.getName())) {
			online.getPlayer().sendMessage(ChatColor.RED + "[DCP] " + "player: " + ChatColor.GREEN + player.getName() + ChatColor.RED + ". Used Command: " + ChatColor.GREEN + "/" + command);
		   }
	   }
	}
	
	
}
