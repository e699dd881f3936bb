/*
 * Denies a configured set of commands to members of Group11 and can punish them for it. Each
 * command event resolves the sender to a name in the shared main.newPlayer field, and only names
 * on both usersDeniedInGroups and groups.Group11.users go further. The normalized text is tested
 * against each group entry, either directly or behind "powertool " or "pt ". A hit cancels the
 * command, sends a custom or default denial, then tries kick, custom and verbal punishments taken
 * from main.punishments.
 */
package com.sellevia.Groups;

import com.sellevia.Main.Main;

import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Group11 implements Listener {
	
	private Main main;

    public Group11(Main m) {
		   this.main = m;
	} 
	
	/**
	 * For example, "/Essentials:PT  GameMode Creative" gives "pt gamemode creative", which matches
	 * the entry "gamemode" through the "pt " form.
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
	public void onPreprocessGroup11(PlayerCommandPreprocessEvent event) {
		
		Player player = event.getPlayer();
		String command = normalizeCommand(event.getMessage());
		
		   // The UUID is kept in a local here, not in main.playerUUID. The lookup reads
		   // playerUUIDS.<uuid> from customConfig and falls back to the account name when that key
		   // is absent.
		   String playerUUID = player.getUniqueId().toString();
		  if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {

		      //get players uuid
		      playerUUID = player.getUniqueId().toString();
	          //Get players name from UUID
		      main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + playerUUID), player.getName());
		    } 
		    else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
		   
		    //get players name
		     main.newPlayer = player.getName();
		   }
		
		  // A player outside usersDeniedInGroups is never restricted by this group, even if listed
		  // in groups.Group11.users.
		  if (!main.getConfig().getStringList("usersDeniedInGroups").contains(main.newPlayer)) {
			   return;
		   }

	     if (!main.getConfig().getStringList("groups.Group11.users").contains(main.newPlayer)) {
		   return;
	     }
	   
	    List<String> Commands = main.getConfig().getStringList("groups.Group11.commands");

	    // If no punishment applies, the loop goes on, so a later entry that also matches cancels
	    // again and repeats the denial message.
	    for (String CommandsList1 : Commands) {
		if (command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt "  + CommandsList1)) {
			
			event.setCancelled(true);
			
			// An entry with a custom message gets only that message and skips all punishments.
			if (main.custommessages.getStringList("commandsForCustomMessage").contains(CommandsList1)) {
		    	   
		    	String sendMessage = ChatColor.translateAlternateColorCodes('&', main.custommessages.getString("customMessages." + CommandsList1 + ".message"));
				player.sendMessage(sendMessage);
				return;
			} 
			else {

		    // The disableCommandsMessage key only chooses between the fixed text and
		    // main.playerCommand; its own value is not sent here.
		    if (main.getConfig().getString("disableCommandsMessage") == null) {
		      event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
	        } 
		    else {
		      event.getPlayer().sendMessage(main.playerCommand);
	    }
		        // A command is punished when it starts with an entry of a list. Kick, custom and
		        // verbal are tried in order, and the first hit returns.
		        if (main.punishments.getString("usePunishments").equals("false")) {
				   return;
			     }
		       
		       // Any usePunishments value other than "false" reaches this point. Names on
		       // noPunishmentDone are still denied the command but are never punished.
		       if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
				   return;
			}
		       
		       
		       
		       if (main.punishments.getString("punishments.kick.use").equals("false")) {
			  }
		       else if (main.punishments.getString("punishments.kick.use").equals("true")) {
			       
		       // Punishment lists are matched against the whole normalized command, not the group
		       // entry, so the list item "gamemode" does not match "pt gamemode creative".
		       if (main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
		      	     // For sender Steve with messageForKick "Bye", the console runs "kick Steve
		      	     // Bye".
		      	     Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick" + " " + player.getName() + " " + main.punishments.getString("punishments.kick.messageForKick"));
			   return;
		        }
		       
		       }
		       
		    
	           if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
           }

	           else if (main.punishments.getString("punishments.customPunishment.use").equals("true")) {
		       

		     if (main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {
			
		   // {player} becomes the sender's current name, and the command runs as the console.
		   String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());
	       Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
	        return;
	            }
	           }

		   if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
		      }

	         else if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")) {
		        if (main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
			     player.sendMessage(main.verbalWarning);
		         return;
		    }
	     }

		
			} 
			
		} 
	  }
	   
	   
	   
	}

}
