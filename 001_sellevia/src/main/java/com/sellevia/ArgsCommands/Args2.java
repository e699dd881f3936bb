/*
 * Blocks chosen arguments of chosen commands as a player types them. Each command event resolves
 * the sender to a name stored in the shared main.newPlayer field and lets names on the bypass list
 * through. It then tests the normalized text against every configured primary command and its
 * disabled arguments, cancelling the event and sending that command's message on a hit.
 */
package com.sellevia.ArgsCommands;

import com.sellevia.Main.Main;

import java.util.List;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Args2 implements Listener {
	
   private Main main;

    public Args2(Main m) {
		   this.main = m;
	} 
	
    /**
     * Drops the first character, trims, lowercases, collapses whitespace to single spaces and
     * removes any namespace before a colon in the first word. For example, "/Essentials:GameMode
     * Creative" becomes "gamemode creative", and a bare "/" gives "".
     */
    private static String normalizeCommand(String message) {
		String[] parts = message.substring(1).trim().toLowerCase().split("\\s+");
		int colon = parts[0].indexOf(':');
		if (colon >= 0) {
			parts[0] = parts[0].substring(colon + 1);
		}
		return String.join(" ", parts);
	}

    @EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess(PlayerCommandPreprocessEvent event) {
		
		Player player = event.getPlayer();
		String command = normalizeCommand(event.getMessage());
		
		// When useUUIDs is neither "true" nor "false", main.newPlayer keeps whatever value the
		// previous handler left in it.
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
	
	    if (main.argscommands.getStringList("userCanUseAllArgs").contains(main.newPlayer)) {
		   return;
	   }
	    
	   List<String> forbiddenCommands = main.argscommands.getStringList("primaryCommandsToDisable");
      
	   for (String forbiddenCommand : forbiddenCommands) {
		   if (!command.startsWith(forbiddenCommand)) {
			   continue;
		   }
		  
		  
		   String startCommand = main.argscommands.getString("args." + forbiddenCommand + ".startCommand");
		
		   List<String> disabledArgs = main.argscommands.getStringList("args." + forbiddenCommand + ".disabledArgs");

		  for (String disabledArg : disabledArgs) {
			// With startCommand "gamemode" and disabledArgs ["creative"], both "gamemode creative"
			// and bare "gamemode" are cancelled, but "gamemode survival" passes. An empty
			// disabledArgs list cancels nothing, and the break ends only this inner loop, so
			// another matching primary entry can send its own message too.
			if (command.startsWith(startCommand + " " + disabledArg) || command.equals(startCommand)) {
			   event.setCancelled(true);
			   String sendMessage = ChatColor.translateAlternateColorCodes('&', main.argscommands.getString("args." + forbiddenCommand + ".messageToSend"));
			   player.sendMessage(sendMessage);
			   break;
		 	}
	   	  }
		
	}
		
	}

}
