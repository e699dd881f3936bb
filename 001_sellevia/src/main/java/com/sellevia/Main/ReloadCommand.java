package com.sellevia.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The disablecommandsreload command: from the console it reads config.yml and the other settings
 * files again and refreshes the messages. A player is refused.
 */
public class ReloadCommand implements CommandExecutor {

	private Main main;

	public ReloadCommand(Main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			sender.sendMessage(ChatColor.RED + "[DCP] " + ChatColor.GREEN + "You can only reload config from console!");
		} else {
			main.reloadConfig();
			main.createFiles();
			main.messages();
			sender.sendMessage(ChatColor.RED + "[DCP] " + ChatColor.GREEN + "Config reloaded!");
		}
		return true;
	}
}
