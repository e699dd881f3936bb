/*
 * Blocks configured commands for players in Group14 and may punish them. The handler resolves the
 * player's key into the shared main.newPlayer and requires it in both usersDeniedInGroups and
 * groups.Group14.users. It then cancels any command starting with a group entry and sends a custom
 * or denial message. After that it tries kick, custom console command and verbal warning, in that
 * order.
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

@SuppressWarnings("deprecation")
public class Group14 implements Listener {

	private Main main;

	public Group14(Main m) {
		main = m;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessGroup14(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		// Strips the slash, lowercases, collapses spaces and removes a namespace, so
		// "/Minecraft:Give  Steve" becomes "give steve". Because of the lowercasing, only
		// lowercase config entries can match it.
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		String playerUUID = player.getUniqueId().toString();

		// If useUUIDs is anything other than "true" or "false", main.newPlayer keeps the value an
		// earlier event left in it.
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {
			playerUUID = player.getUniqueId().toString();
			// main.newPlayer is shared by every group listener, so it is reassigned on each event.
			// Without an entry under playerUUIDS the current name is used.
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + playerUUID), player.getName());
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.newPlayer = player.getName();
		}
		// Players missing from either list pass through untouched.
		if (!main.getConfig().getStringList("usersDeniedInGroups").contains(main.newPlayer)) {
			return;
		}

		if (!main.getConfig().getStringList("groups.Group14.users").contains(main.newPlayer)) {
			return;
		}

		final List<String> Commands = main.getConfig().getStringList("groups.Group14.commands");
		
		// Entries are prefixes, so "give" also matches "giveall". A branch returns after a custom
		// message or a punishment; otherwise the loop goes on, and a later matching entry runs the
		// branch again.
		for (String CommandsList1 : Commands) {
			// Also catch the command when it is bound through a power tool
			if (command.startsWith(CommandsList1)
					|| command.startsWith("powertool " + CommandsList1)
					|| command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				
				// The lookup is keyed by the config entry, not the typed text, and "&cNo" is sent
				// as a red "No". Returning here skips the denial message and every punishment.
				if (main.custommessages.getStringList("commandsForCustomMessage").contains(CommandsList1)) {
					String CommandList1 = CommandsList1;
					String sendMessage = ChatColor.translateAlternateColorCodes('&',
							main.custommessages.getString("customMessages." + CommandList1 + ".message"));
					player.sendMessage(sendMessage);
					return;
				}

				// A missing key selects the built-in text; any set value sends main.playerCommand
				// instead.
				if (main.getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer()
							.sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(main.playerCommand);
				}

				if (main.punishments.getString("usePunishments").equals("false")) {
					return;
				}
		
				// This check uses the resolved key, so a player whose UUID is mapped under
				// playerUUIDS must be listed by the mapped value.
				if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
					return;
				}
		
				if (main.punishments.getString("punishments.kick.use").equals("false")) {
		
				}
		
				if (main.punishments.getString("punishments.kick.use").equals("true")) {
					// A command is punished when it starts with an entry of the list, e.g. "give"
					// catches "give steve diamond". Kick is tried before the custom command and the warning,
					// and only the first match applies.
					if (main.punishments.getStringList("punishments.kick.commandsToPunish")
							.stream().anyMatch(command::startsWith)) {
		
						// Sent as console, e.g. "kick Steve Banned command", using the live name
						// rather than main.newPlayer.
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
								"kick " + player.getName() + " "
										+ main.punishments.getString("punishments.kick.messageForKick"));
						return;
					}
				}
		
				if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
		
				}
		
				if (main.punishments.getString("punishments.customPunishment.use").equals("true")) {
					// Punish lists are checked against the whole command and kept apart from the
					// group list, so a blocked command that is in none of them gets only the
					// message.
					if (main.punishments.getStringList("punishments.customPunishment.commandsToPunish")
							.stream().anyMatch(command::startsWith)) {
		
						// For example, "ban {player}" becomes "ban Steve".
						String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse")
								.replace("{player}", player.getName());
		
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
		
						return;
					}
				}
		
				if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
		
				}
		
				if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")) {
					if (main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish")
							.stream().anyMatch(command::startsWith)) {
		
						player.sendMessage(main.verbalWarning);
		
						return;
					}
				}
			}
		}
	}
}
