package com.sellevia.PlayerCommands;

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

/**
 * Listener that blocks kill commands aimed at names listed under disablingAdvArg.kill, then
 * applies at most one punishment from the punishments config.
 */
public class KillCommand implements Listener {

	private Main main;

	public KillCommand(Main m) {
		this.main = m;
	}

	// HIGHEST runs after the lower-priority handlers of other plugins
	@EventHandler(priority = EventPriority.HIGHEST)
	// method that will be executed whenever a player types a command
	// PlayerCommandPreprocessEvent is an event
	public void onPreprocessDisableCommandskill(PlayerCommandPreprocessEvent event) {
		final Player player = event.getPlayer();
		// Drops the slash and lowercases, so "/Kill Steve" becomes "kill steve"; entries are
		// lowercased too, so matching ignores case.
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		// checks if playerUUIDs are enabled in config
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {
			// if they are, then it will get that players UUID
			main.playerUUID = player.getUniqueId().toString();
			// now that we have the UUID, it will find the player's name
			// connected to the UUID
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());

			// if they are not...
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			// it will get the player's name instead
			main.newPlayer = player.getName();
		}

		// Allowlist entries are compared with main.newPlayer, a field on Main shared with the
		// other listeners, so it has to be set above first.
		List<String> allowlist = main.getConfig().getStringList("disablingAdvArgAllowList");

		// Checks if the player is automatically allowed to use the
		// command
		// (useful for staff members that should be exempt from
		// disabling arguments)
		if (allowlist.contains(main.newPlayer)) {
			return;
		}

		// Checks to make sure that it cannot send an error if values aren't there

		if (main.getConfig().getStringList("disablingAdvArg.kill") != null) {

			// Each entry is tried in three forms: "Steve" gives "kill steve", "powertool kill
			// steve" and "pt kill steve". As a prefix test it also matches "kill steve2".
			// retrieves the list of commands to check against in the config
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.kill");
			// cycles through each command (seperated, one argument at a time)
			for (String CommandsList1 : Commands) {

				// checks if the text of the event starts with any commands initiating it
				if (command.startsWith("kill " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool kill " + CommandsList1.toLowerCase())
						|| command.startsWith("pt kill " + CommandsList1.toLowerCase())) {
					// The loop keeps running after a match, so a command matching two entries is
					// cancelled and messaged twice unless a return below ends it.
					event.setCancelled(true); // cancels the event
					// The key only chooses the branch; the custom text sent comes from
					// main.killCommand.
					if (main.getConfig().getString("cantKillMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't KILL that player!");
						// send a custom command to the player that attempted this command
					} else {
						player.sendMessage(main.killCommand);
					}

					// Checks to see if punishments are configured to be used
					if (main.punishments.getString("usePunishments").equals("false")) {
						return;
					}

					// Checks if user should be exempt from punishment for that command
					if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
						return;
					}

					// Kick commands if kick is configured to be used
					if (main.punishments.getString("punishments.kick.use").equals("true") && main.punishments
							.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
						// Kick the player with the customisable message (from
						// punishments.yml)
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
								"kick " + player.getName() + " "
										+ main.punishments.getString("punishments.kick.messageForKick"));
						// Punishments are exclusive and tried in order: kick, custom, warning.
						// A commandsToPunish entry matches the lowercased commands without the
						// slash that start with it, e.g. "kill steve".
						return;
					}

					// Commands the console to run the associated punishment if custom
					// punishment is configured to be used
					if (main.punishments.getString("punishments.customPunishment.use").equals("true")
							&& main.punishments.getStringList("punishments.customPunishment.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						// Give the punishment to the player according to punishments.yml's
						// settings
						String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse")
								.replace("{player}", player.getName());
						// Every {player} becomes the sender's current name, and the console runs it
						// with console permissions, not the player's.
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
						// Stop executing event if punishment has been done
						return;
					}

					// Warn the player verbally if configured and if the verbal warning value
					// assigned in the command matches that of punishments.yml
					if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true") && main.punishments
							.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
						// Send the player verbal warning specified in the command
						player.sendMessage(main.verbalWarning);
						// Stop executing event if punishment has been done
						return;
					}
				}
			}
		}
	}
}
