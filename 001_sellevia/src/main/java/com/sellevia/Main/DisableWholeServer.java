package com.sellevia.Main;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class DisableWholeServer implements Listener
{
	/**
	 * The main plugin class
	 */
	private Main main;

	/**
	 * Instantiates a new DisableWholeServer class
	 * 
	 * @param main the Main class
	 */
	public DisableWholeServer(Main main) {
		this.main = main;
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
    public void onPreprocess(PlayerCommandPreprocessEvent event)
    {
        //Getting the player and the command
        final Player player = event.getPlayer();
        final String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
                
        //UUID part
        if("true".equals(main.uuidsettings.getString("useUUIDs")))
        {
        	//Collecting the UUID if its not the players name
			main.playerUUID = player.getUniqueId().toString();
			//Gatherring the actually player name
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
        }
    	else if("false".equals(main.uuidsettings.getString("useUUIDs")))
        {
    		//Getting the player name
			main.newPlayer = player.getName();
        }//End of the UUID part
                
    	if(!main.getConfig().getStringList("forbidden-commandsAllow").contains(main.newPlayer)) 
		{
		    //Taking the config string and grabbing the list from the Config
		    List<String> forbiddenCommands = this.main.getConfig().getStringList("forbidden-commands");
            //Storing it to an iterator so we can chack it later
            final Iterator<String> iterator = forbiddenCommands.iterator();
            while (iterator.hasNext())
            {
               //Getting the string from the array
               final String forbiddenCommand = iterator.next();
               if ((command.startsWith(forbiddenCommand)) || (command.startsWith("powertool " + forbiddenCommand) ||  (command.startsWith("pt " + forbiddenCommand))))
               {
                   //It cancels if anyone types it
                   event.setCancelled(true);
                   //Allows the player sending the command to get a custom message instead of the main one
                   if(main.custommessages.getStringList("commandsForCustomMessage").contains(forbiddenCommand)) 
                   {
                       final String sendMessage = ChatColor.translateAlternateColorCodes('&', main.custommessages.getString("customMessages." + forbiddenCommand + ".message"));
                       player.sendMessage(sendMessage);
                       //Stops a error from happening
                       return;
                   }
                   //Checks if the config for 1 message is not set
                   if(main.getConfig().getString("disableCommandsMessage") == null)
                   {
                       //Shows default message if config isn't set
                       player.sendMessage(ChatColor.RED + "You don't have access to that command!");
                       
                   }
                   else
                   {
                       //Shows the message that was set in the config
                       player.sendMessage(main.playerCommand);
                   }//End of the error message + sending
                   //Punishment part
                   if(main.punishments.getString("usePunishments").equals("false"))
                   {
                       //Stops the rest of the code
                       return;
                   }
                   //Stops if the player isn't gonna get a punishment
                   if(main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer))
                   {
                       return;
                   }
                   //Kick
                   //Punishment part
                   if(main.punishments.getString("punishments.kick.use").equals("false"))
                   {

                   }
                   //Checks if it's true
                   if(main.punishments.getString("punishments.kick.use").equals("true"))
                   {
                       if(main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith))
                       {
                           //Kicks the player from the server
                           Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() +" " + main.punishments.getString("punishments.kick.messageForKick"));
                           //Returns here
                           return;

                       }
                       //Ends
                   }//Ends that part

                   //Custom Punishment part
                   if(main.punishments.getString("punishments.customPunishment.use").equals("false"))
                   {

                   }
                   //Checks if it's true
                   if(main.punishments.getString("punishments.customPunishment.use").equals("true"))
                   {
                       if(main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith))
                       {
                           final String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());
                           Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
                           //Stops here
                           return;
                       }
                       //Ends
                   }//Ends that part
                   //Verbal Warning part
                   if(main.punishments.getString("punishments.sendVerbalWarning.use").equals("false"))
                   {

                   }
                   //Checks if it's true
                   if(main.punishments.getString("punishments.sendVerbalWarning.use").equals("true"))
                   {
                       if(main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith))
                       {

                           player.sendMessage(main.verbalWarning);
                           //Stops here
                           return;
                       }
                       //Ends
                   }//Ends that part
               }
            }
		}
	}
}
