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

public class PerUser implements Listener
{
	//Just a normal constructor for this class
	private Main main;

	public PerUser(Main main)
	{
		this.main = main;
	}

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess1(PlayerCommandPreprocessEvent event)
    {
        //Getting the player and the command
        final Player player = event.getPlayer();
        final String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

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


        if(!main.getConfig().getStringList("usersDenied").contains(main.newPlayer))
        {
            //Returns if the users aren't lsited in the config
            return;
        }
        final List<String> Commands = this.main.getConfig().getStringList("users." + main.newPlayer);
        final Iterator<String> iterator = Commands.iterator();
        //This part checks all the text that has been put in the array
        while(iterator.hasNext())
        {
            //Getting the commands from the config
            final String command1 = iterator.next();
            //Checks if the string startes with the command or the powertool meaning
            //its gonna check for /powertool {command} and /pt {command}
            if (command.startsWith(command1) || command.startsWith("powertool " + command1) || command.startsWith("pt " + command1))
            {
                //Cancels the event if it's true
                event.setCancelled(true);
                //Checks if the message is in the custommessages.getStringList("commandsForCustomMessage");
                if(main.custommessages.getStringList("commandsForCustomMessage").contains(command1))
                {
                    final String sendMessage = ChatColor.translateAlternateColorCodes('&', main.custommessages.getString("customMessages." + command1 + ".message"));
                    player.sendMessage(sendMessage);
                    //Stops a error from happening
                    return;
                }
                //Checks if the config for 1 message is not set
                if(main.getConfig().getString("disableCommandsMessage") == null)
                {
                    //Shows default message if config isn't set
                    event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");

                }
                else
                {
                    //Shows the message that was set in the config
                    event.getPlayer().sendMessage(main.playerCommand);
                }//End of the message checks send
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
