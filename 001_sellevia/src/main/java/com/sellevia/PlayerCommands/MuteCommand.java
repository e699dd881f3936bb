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
 * Listener that cancels mute commands whose target starts with an entry under
 * disablingAdvArg.mute, and may then punish the sender.
 */
public class MuteCommand implements Listener {

	private Main main;

	public MuteCommand(Main m) {
		this.main = m;
	}

	// HIGHEST runs after the lower-priority handlers of other plugins
	@EventHandler(priority = EventPriority.HIGHEST)
	// method that will be executed whenever a player types a command
	// PlayerCommandPreprocessEvent is an event
	public void onPreprocessDisableCommandsMute(PlayerCommandPreprocessEvent event) {
		final Player player = event.getPlayer();
		// "/Mute Bob" becomes "mute bob": the leading slash is cut and the text lowercased to
		// match the lowercased config entries.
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

		// The allowlist check uses the name chosen above, which with useUUIDs set is the stored
		// name for the UUID, not the live player name.
		List<String> allowlist = main.getConfig().getStringList("disablingAdvArgAllowList");

		// Checks if the player is automatically allowed to use the
		// command
		// (useful for staff members that should be exempt from
		// disabling arguments)
		if (allowlist.contains(main.newPlayer)) {
			return;
		}

		// Checks to make sure that it cannot send an error if values aren't there

		if (main.getConfig().getStringList("disablingAdvArg.mute") != null) {

			// Entry "Bob" is checked as "mute bob", "powertool mute bob" and "pt mute bob". Any
			// longer name starting with "bob" matches as well.
			// retrieves the list of commands to check against in the config
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.mute");
			// cycles through each command (seperated, one argument at a time)
			for (String CommandsList1 : Commands) {

				// checks if the text of the event starts with any commands initiating it
				if (command.startsWith("mute " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool mute " + CommandsList1.toLowerCase())
						|| command.startsWith("pt mute " + CommandsList1.toLowerCase())) {
					// Cancelling prevents the mute from running. With no return, later matching
					// entries in the loop repeat the cancel and message.
					event.setCancelled(true); // cancels the event
					// A non-null cantMuteMessage selects main.muteCommand as the text; the key's
					// own value is not sent here.
					if (main.getConfig().getString("cantMuteMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't MUTE that player!");
						// send a custom command to the player that attempted this command
					} else {
						player.sendMessage(main.muteCommand);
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
						// Only the first applicable punishment runs. Kick beats custom, custom
						// beats warning. The punish lists hold the start of the command, e.g. "mute bob".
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
						// The command runs as the console, so it works whatever permissions the
						// muted-at player has. All {player} markers are replaced.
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
