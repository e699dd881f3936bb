package com.sellevia.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main  extends JavaPlugin implements Listener {

	public String playerCommand, worldCommand, banCommand, kickCommand, killCommand, opCommand, jailCommand, unopCommand, unbanCommand, muteCommand;

	public void onEnable() {

		getLogger().info("Plugin Enabled!");
		saveDefaultConfig();

		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		if(getConfig().getString("disableCommandsMessage") != null) {
			playerCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("disableCommandsMessage"));
		}

		if(getConfig().getString("disableWorldMessage") != null ) {
			worldCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("disableWorldMessage"));
		}
		
		if(getConfig().getString("cantBanMessage") != null) {
			banCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantBanMessage"));
		}
		
		if(getConfig().getString("cantUnbanMessage") != null) {
			unbanCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantUnbanMessage"));
		}
		
		if(getConfig().getString("cantKickMessage") != null) {
			kickCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantKickMessage"));
		}
		
		if(getConfig().getString("cantMuteMessage") != null) {
			muteCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantMuteMessage"));
		}
		
		if(getConfig().getString("cantKillMessage") != null) {
			killCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantKillMessage"));
		}
		
		if(getConfig().getString("cantOpMessage") != null) {
			opCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantOpMessage"));
		}

		if(getConfig().getString("cantDeopMessage") != null) {
			unopCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantDeopMessage"));
		}

		if(getConfig().getString("cantJailMessage") != null) {
			jailCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantJailMessage"));
		}

	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if the player is in forbidden-commandsAllow based on their name
		if(getConfig().getStringList("forbidden-commandsAllow").contains(player.getName()))
		{
			//Cancelling the code if they are
			return;
		}
		//Continuing if they aren't
		else
		{
			//Grabbing all of the commands
			List<String> forbiddenCommands = getConfig().getStringList("forbidden-commands");

			//Going through each command that is in the config
			for (String forbiddenCommand : forbiddenCommands)
			{
				if (command.startsWith(forbiddenCommand))
				{
					//Cancelling the command
					event.setCancelled(true);

					//If the message is not set
					if(getConfig().getString("disableCommandsMessage") == null) {
						player.sendMessage(ChatColor.RED + "You don't have access to that command!");
						continue;
					}
					//If the message is set
					player.sendMessage(playerCommand);
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess1(final PlayerCommandPreprocessEvent event)
	{
		final Player player = event.getPlayer();
		final String playerName = player.getName();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the denied users list
		if(!getConfig().getStringList("usersDenied").contains(player.getName()))
		{
			//Not in the denied users list
			return;
		}

		//Listing all the commands in that players individual list
		List<String> Commands = getConfig().getStringList("users." + playerName);

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess2(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group1.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group1.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess3(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group2.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group2.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess4(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group3.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group3.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1.toLowerCase()))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess5(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group4.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group4.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1.toLowerCase()))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess6(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group5.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group5.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1.toLowerCase()))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess7(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group6.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group6.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1.toLowerCase()))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess8(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group7.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group7.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess9(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group8.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group8.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess10(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group9.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group9.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess11(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group10.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group10.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess12(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group11.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group11.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess13(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group12.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group12.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1.toLowerCase()))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess14(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group13.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group13.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1.toLowerCase()))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess15(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group14.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group14.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1.toLowerCase()))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess16(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group15.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group15.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess17(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group16.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group16.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess18(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group17.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group17.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess19(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group18.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group18.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess20(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group19.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group19.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess21(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the groups denied list
		if(!getConfig().getStringList("usersDeniedInGroups").contains(player.getName()))
		{
			//Not in the groups denied list
			return;
		}

		//Checking if they are in the groups book
		if(!getConfig().getStringList("groups.Group20.users").contains(player.getName()))
		{
			//If they are not a person of that group
			return;
		}

		//Listing all the commands in that group's list
		List<String> Commands = getConfig().getStringList("groups.Group20.commands");

		//Going through each of the commands
		for(String CommandsList1 : Commands)
		{
			if(command.startsWith(CommandsList1))
			{
				//Cancelling that command
				event.setCancelled(true);
				//If the message is not set
				if(getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					continue;
				}
				//If the message is set
				event.getPlayer().sendMessage(playerCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessperWorldCommands(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		String location = event.getPlayer().getWorld().getName();

		//Checking if they are in the list where they are allowed to use all commands.
		if(getConfig().getStringList("usersCanUseCommandsInAllWorlds").contains(player.getName()))
		{
			//All users on the list
			return;
		}

		//Checking if the world's list is null
		if(getConfig().getStringList("worlds." + location) == null)
		{
			//If the world doesn't exist
			return;
		}

		//Getting the commands disabled in this world
		final List<String> Commands = getConfig().getStringList("worlds." + location);

		//Going through all the commands in the list
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith(CommandsList1))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("disableWorldMessage") == null) {
					player.sendMessage(ChatColor.RED + "You don't have access to that command in this world!");
					continue;
				}
				player.sendMessage(worldCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsOP(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//All users on the list
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.op") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.op");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("op " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantOpMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't OP that player!");
					continue;
				}
				event.getPlayer().sendMessage(opCommand);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsDeOP(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//All users on the list
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.deop") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.deop");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("deop " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantDeopMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't DEOP that player!");
					continue;
				}
				player.sendMessage(unopCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsBan(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.ban") == null) {
			//Not doing it
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.ban");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("ban " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				//If the message is null
				if(getConfig().getString("cantBanMessage") == null) {
					//Sending default
					player.sendMessage(ChatColor.RED + "You can't BAN that player!");
					continue;
				}
				player.sendMessage(banCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsUnban(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.unban") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("unban " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				//If the message is null
				if(getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					continue;
				}
				player.sendMessage(unbanCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsKick(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it.
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.kick") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.kick");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("kick " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantKickMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't KICK that player!");
					continue;
				}
				player.sendMessage(kickCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsJail(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.jail") == null) {
			//Not doing it. list is null
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.jail");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("jail " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantJailMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't JAIL that player!");
					continue;
				}
				player.sendMessage(jailCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandskill(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.kill") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.kill");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("kill " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantKillMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't KILL that player!");
					continue;
				}
				player.sendMessage(killCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsPardon(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it.
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.unban") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("pardon " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					continue;
				}
				player.sendMessage(unbanCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsMute(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.mute") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.mute");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("mute " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantMuteMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't MUTE that player!");
					continue;
				}
				player.sendMessage(muteCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsUnbanIP(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it.
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.unban") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("unbanip " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					continue;
				}
				player.sendMessage(unbanCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsPardonIP(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it.
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.unban") == null) {
			//Not doing it because there is nothing in the list.
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("pardonip " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					continue;
				}
				player.sendMessage(unbanCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsBanIp(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.ban") == null) {
			//Not doing it. list is null
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.ban");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("banip " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantBanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't BAN that player!");
					continue;
				}
				player.sendMessage(banCommand);

			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsIpBan(final PlayerCommandPreprocessEvent event)
	{
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		//Checking if they are in the allow list
		if(getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName()))
		{
			//Not doing it
			return;
		}

		//Checking if the list is null
		if(getConfig().getStringList("disablingAdvArg.ban") == null) {
			//Not doing it. the list is null
			return;
		}

		//Getting the list of protected players
		final List<String> Commands = getConfig().getStringList("disablingAdvArg.ban");

		//Going through each of the protected players
		for(String CommandsList1 : Commands)
		{
			//If the command that was said was like the command in the list
			if(command.startsWith("ipban " + CommandsList1.toLowerCase()))
			{
				//Cancel the command
				event.setCancelled(true);
				if(getConfig().getString("cantBanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't BAN that player!");
					continue;
				}
				player.sendMessage(banCommand);

			}
		}
	}



	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){ 
		if (cmd.getName().equalsIgnoreCase("disablecommandsreload")){ //The config can only be reloaded from the console
			if (!(sender instanceof Player)){
				reloadConfig();
				sender.sendMessage(ChatColor.RED + "[DisableCommandsPlus] " + ChatColor.GREEN + "Config reloaded!");
			} 
			else {
				sender.sendMessage(ChatColor.RED + "[DisableCommandsPlus] " + ChatColor.GREEN + "You can only reload config from console!");
			}
		}

		return true; 
	}

}
