/*
 * Warns chosen online players when someone runs one of a configured set of commands. The sender's
 * name is resolved into main.newPlayer and the message is normalized. If reporting is on, the
 * sender is not excluded and the text starts with any entry of specialCommandsList, every online
 * player named in playersToSeeCommands gets a WARNING line showing the normalized command.
 */
package com.sellevia.CommandSpy;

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

public class SpyCertainCommands implements Listener {

	private Main main;

	public SpyCertainCommands(Main m) {
		this.main = m;
	}

	/**
	 * For example, "/Minecraft:OP  Bob" gives "op bob", so namespaced or oddly spaced forms still
	 * match list entries.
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
	public void playerCheckEvent(PlayerCommandPreprocessEvent event) {

		Player player = event.getPlayer();

		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {

			// get players uuid
			main.playerUUID = player.getUniqueId().toString();
			// Get players name from UUID
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {

			// get players name
			main.newPlayer = player.getName();
		}

		String command = normalizeCommand(event.getMessage());

		if (!"true".equals(main.commandspy.getString("showAllSpecialCommands"))) {
			return;
		}

		if (main.commandspy.getStringList("playersExcludedFromCheck").contains(main.newPlayer)) {
			return;
		}
		List<String> Commands = main.commandspy.getStringList("specialCommandsList");

		// only report commands that match one of the special commands
		boolean isSpecial = false;
		// This is a plain prefix test on the normalized text, so entry "op" matches "op bob" and
		// also "opengui".
		for (String list1 : Commands) {
			if (command.startsWith(list1)) {
				isSpecial = true;
				break;
			}
		}
		if (!isSpecial) {
			return;
		}
		// Watchers are matched by account name, and the watcher list is read again for each online
		// player.
		for (Player online : Bukkit.getServer().getOnlinePlayers()) {
			if (main.commandspy.getStringList("playersToSeeCommands").contains(online.getName())) {
				online.getPlayer().sendMessage(ChatColor.RED + "[DCP] " + "WARNING! player: " + ChatColor.GREEN
						+ player.getName() + ChatColor.RED + ". Used Command: " + ChatColor.GREEN + "/" + command);
			}
		}
		return;

	}

}
