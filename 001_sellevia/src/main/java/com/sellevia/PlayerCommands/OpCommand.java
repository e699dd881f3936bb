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
 * Listener that stops op commands naming anyone whose name starts with an entry under
 * disablingAdvArg.op, with optional punishment afterward.
 */
public class OpCommand implements Listener {

	private Main main;

	public OpCommand(Main m) {
		this.main = m;
	}

	// HIGHEST runs after the lower-priority handlers of other plugins
	@EventHandler(priority = EventPriority.HIGHEST)
	// method that will be executed whenever a player types a command
	// PlayerCommandPreprocessEvent is an event
	public void onPreprocessDisableCommandsOP(PlayerCommandPreprocessEvent event) {
		final Player player = event.getPlayer();
		// Removing the slash and lowercasing turns "/OP Alex" into "op alex", matching the
		// lowercased entries case-insensitively.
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

		// main.newPlayer is shared state on Main, set just above; the allowlist and
		// noPunishmentDone both compare against it.
		List<String> allowlist = main.getConfig().getStringList("disablingAdvArgAllowList");

		// Checks if the player is automatically allowed to use the
		// command
		// (useful for staff members that should be exempt from
		// disabling arguments)
		if (allowlist.contains(main.newPlayer)) {
			return;
		}

		// Checks to make sure that it cannot send an error if values aren't there

		if (main.getConfig().getStringList("disablingAdvArg.op") != null) {

			// For entry "Alex" the prefixes are "op alex", "powertool op alex" and "pt op alex";
			// "op alexander" also matches.
			// retrieves the list of commands to check against in the config
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.op");
			// cycles through each command (seperated, one argument at a time)
			for (String CommandsList1 : Commands) {

				// checks if the text of the event starts with any commands initiating it
				if (command.startsWith("op " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool op " + CommandsList1.toLowerCase())
						|| command.startsWith("pt op " + CommandsList1.toLowerCase())) {
					// Matching continues after cancelling, so duplicate or overlapping entries
					// send the refusal more than once when no punishment returns.
					event.setCancelled(true); // cancels the event
					// Only whether cantOpMessage exists matters here; the text sent is
					// main.opCommand.
					if (main.getConfig().getString("cantOpMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't OP that player!");
						// send a custom command to the player that attempted this command
					} else {
						event.getPlayer().sendMessage(main.opCommand);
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
						// Kick, custom punishment and verbal warning are tried in that order and
						// the first that applies ends the handler. Lists hold the start of the
						// command, e.g. "op alex".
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
						// Run as console so the punishment does not depend on the player's
						// permissions; each {player} is replaced first.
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
