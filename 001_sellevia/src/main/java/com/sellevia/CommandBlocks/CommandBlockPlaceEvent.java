/*
 * Stops players from placing command blocks. On each block placement it first resolves the
 * placer's name into the shared main.newPlayer field. It returns early unless checking is switched
 * on, the name is not on the allowed list and the block is Material.COMMAND; only when all three
 * hold is the placement cancelled with a red notice.
 */
package com.sellevia.CommandBlocks;

import com.sellevia.Main.Main;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class CommandBlockPlaceEvent implements Listener {
	
	private Main main;

    public CommandBlockPlaceEvent(Main m) {
		   this.main = m;
	} 
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void placeTheCOmmand(BlockPlaceEvent event) {
		
		Player player = event.getPlayer();
		
		Block block = event.getBlock();
		
		  // The name is resolved before the on/off check, so main.newPlayer is written even when
		  // checking is off. When useUUIDs is neither "true" nor "false", it keeps the value the
		  // previous handler left.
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
		  
		  if (!main.commandblocks.getString("checkIfUserPlacesBlock").equals("true")) {
			   return;
		   }
		  
		  if (main.commandblocks.getStringList("usersCanPlaceBlocks").contains(main.newPlayer)) {
			   return;
		   }
		
		
		if (block.getType() != Material.COMMAND) {
			 return;
		 }
		
		
		 event.setCancelled(true);
		 player.sendMessage(ChatColor.RED + "You aren't allowed to place command blocks!");
		 	
			
		
		
	}

}
