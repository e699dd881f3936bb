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

public class PerWorld implements Listener
{
	//Just a normal constructor for this class
	private Main main;

	public PerWorld(Main main)
	{
		this.main = main;
	}

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocessperWorldCommands(PlayerCommandPreprocessEvent event)
    {
        //Getting the player and the command
        final Player player = event.getPlayer();
        final String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
        final String location = event.getPlayer().getWorld().getName();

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

        if(main.getConfig().getStringList("usersCanUseCommandsInAllWorlds").contains(main.newPlayer))
        {
            return;
        }

        if(main.getConfig().getStringList("worlds." + location) == null)
        {
            return;
        }

        final List<String> Commands = this.main.getConfig().getStringList("worlds." + location);
        final Iterator<String> iterator = Commands.iterator();

        while(iterator.hasNext())
        {

            final String command1 = iterator.next();

            if (command.startsWith(command1) || command.startsWith("powertool " + command1) || command.startsWith("pt " + command1))
            {
                event.setCancelled(true);
                //Checks if the message is in the custommessages.getStringList("commandsForCustomMessage");
                if(main.custommessages.getStringList("commandsForCustomMessage").contains(command1))
                {
                    final String sendMessage = ChatColor.translateAlternateColorCodes('&', main.custommessages.getString("customMessages." + command1 + ".message"));
                    player.sendMessage(sendMessage);
                    //Stops a error from happening
                    return;
                }
                if(main.getConfig().getString("disableWorldMessage") == null)
                {
                    event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command in this world!");

                }
                else
                {
                    event.getPlayer().sendMessage(main.worldCommand);
                }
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
                //One message for one command
                return;
            }
        }
    }
}
