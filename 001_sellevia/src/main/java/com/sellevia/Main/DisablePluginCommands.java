package com.sellevia.Main;

import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class DisablePluginCommands implements Listener
{
	//Just a normal constructor for this class
	private Main main;

	public DisablePluginCommands(Main main)
	{
		this.main = main;
	}

    //The EventHandler
    @EventHandler(priority=EventPriority.HIGHEST)
    //PlayerCommandPreprocess event
    //Hides plugin-prefixed commands (e.g. "plugin:command") listed in the config
    public void disableCOmmands(PlayerCommandPreprocessEvent event)
    {
        //Getting the player and the command
        final Player player = event.getPlayer();
        final String command = event.getMessage().substring(1).toLowerCase();

        //Checks if the part in the Config is true or not
        if(!"true".equals(main.advcommands.getString("disableAdvCommands")))
        {
        //Returns if the part in Config isn't true
        return;
        }

        //List to get the commands that are in the config
        List<String> Commands = this.main.advcommands.getStringList("disableAdvCommandsList");
        Iterator<String> command1 = Commands.iterator();
        while(command1.hasNext())
        {
            //Checks if the commands used start with the commands in the config
            if (command.startsWith(command1.next() + ":"))
            {
                //Then it cancels the event and returns a fake message
                event.setCancelled(true);
                player.sendMessage(ChatColor.WHITE + "Unknown command. Type " + '"' + "/help" + '"' + " for help.");
                //Stop exec
                return;
            }
        }
    }
}
