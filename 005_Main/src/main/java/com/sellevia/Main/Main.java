/*
 * Blocks player commands on a Bukkit server using lists from the plugin config. Two handlers see
 * every command: one applies a global forbidden list that allow-listed names skip, the other
 * applies a per-player list only to names in the denied list. Both compare through the same
 * normalizing matcher, then cancel the event and warn the player on the first hit.
 */
package com.sellevia.Main;

import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public void onEnable() {
		getLogger().info("Plugin Enabled!");
		saveDefaultConfig();
		// Without this registration neither handler ever runs.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
	}	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		// Drops the leading slash so only the label and arguments are compared.
		String command = event.getMessage().substring(1);
		if (getConfig().getStringList("forbidden-commandsAllow").contains(player.getName())) {
			return;
		} else {
			List<String> commands = getConfig().getStringList("forbidden-commands");
			for (String commandsList : commands) {
				if (matchesCommand(command, commandsList)) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					return;
				}
			}

		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess1(PlayerCommandPreprocessEvent event) {
		// config
		// users:
		//  name:
		//      -command1,
		//      -command2
		
		Player player = event.getPlayer();
		String playerName = player.getName();
		String command = event.getMessage().substring(1);
		
		if (getConfig().getStringList("usersDenied").contains(player.getName())) {
			// The per-player list is read from the path built from the exact player name.
			List<String> Commands = getConfig().getStringList("users." + playerName);
			for (String CommandsList1 : Commands) {
				if (matchesCommand(command, CommandsList1)) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "You don't have access to that command!");
					return;
				}
			}		
		} else {
			return;
		} 
		
	}
	
	private static String normalizeCommand(String command) {
		String normalized = command.trim().replaceAll("\\s+", " ");
		int space = normalized.indexOf(' ');
		String label = space < 0 ? normalized : normalized.substring(0, space);
		int colon = label.indexOf(':');
		if (colon >= 0) {
			// Cuts from the normalized string, which is safe because the label is its prefix;
			// "Minecraft:Give  Bob" becomes "give bob".
			normalized = normalized.substring(colon + 1);
		}
		return normalized.toLowerCase(Locale.ROOT);
	}
	
	private static boolean matchesCommand(String command, String entry) {
		String normalizedCommand = normalizeCommand(command);
		String normalizedEntry = normalizeCommand(entry);
		// Matches the whole command or the command followed by arguments, so entry "give" blocks
		// "give bob" but not "giveall".
		return normalizedCommand.equals(normalizedEntry)
				|| normalizedCommand.startsWith(normalizedEntry + " ");
	}

}
