/*
 * Cancels the commands listed for Group20 when the sender is in both usersDeniedInGroups and
 * groups.Group20.users, then replies and may punish. The handler normalizes the typed text and
 * resolves the player key into the shared main.newPlayer field. It then tests each group entry as
 * a prefix. On a hit it sends a custom or default message, then tries kick, console command and
 * warning from main.punishments.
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

public class Group20 implements Listener {

	private Main main;

	public Group20(Main m) {
		this.main = m;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessGroup20(PlayerCommandPreprocessEvent event) {

		final Player player = event.getPlayer();

		// Removes the slash, trims, lowercases, collapses spaces and strips one namespace, so
		// "/Essentials:Give  Steve" becomes "give steve"; config entries must be lowercase to
		// match.
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		String playerUUID = player.getUniqueId().toString();

		// With useUUIDs "true" the key is the name stored for this UUID under playerUUIDS, else
		// the live name; any other setting keeps the key left by an earlier event.
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {

			playerUUID = player.getUniqueId().toString();

			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + playerUUID), player.getName());

		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {

			main.newPlayer = player.getName();
		}

		// Only players listed as denied go on; everyone else passes untouched.
		if (!(main.getConfig().getStringList("usersDeniedInGroups").contains(main.newPlayer))) {

			return;
		}
		
		if (!(main.getConfig().getStringList("groups.Group20.users").contains(main.newPlayer))) {

			return;
		}
		
		final List<String> Commands = main.getConfig().getStringList("groups.Group20.commands");

		for (String CommandsList1 : Commands) {
			
			// Entry "give" matches "give steve", "giveall" and "pt give". When no punishment
			// returns, the loop continues and a later matching entry repeats the message.
			if (command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				
				// At HIGHEST priority, cancelling stops the command from running.
				event.setCancelled(true);

				// The custom text needs the matched entry in commandsForCustomMessage and a stored
				// message; '&' colour codes are translated and no punishment follows.
				if (main.custommessages.getStringList("commandsForCustomMessage").contains(CommandsList1)
						&& main.custommessages.getString("customMessages." + CommandsList1 + ".message") != null) {

					String sendMessage = ChatColor.translateAlternateColorCodes('&',main.custommessages.getString("customMessages." + CommandsList1 + ".message"));

					player.sendMessage(sendMessage);

					return;

				} else

				if (main.getConfig().getString("disableCommandsMessage") == null) {

					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");

				} else {

					event.getPlayer().sendMessage(main.playerCommand);

				}
				
				// Stops when punishments are off or the key is in noPunishmentDone.
				if (main.punishments.getString("usePunishments").equals("false")) {
					
					return;
					
				} else

				if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {

					return;
				}
				
				if (main.punishments.getString("punishments.kick.use").equals("false")) {
				} else
				
				if (main.punishments.getString("punishments.kick.use").equals("true")) {

					// The command only has to start with an entry, arguments or not. Kick,
					// custom punishment and warning are tried in that order, and the first hit
					// returns.
					if (main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {

						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() + " " + main.punishments.getString("punishments.kick.messageForKick"));
						
						return;
					}
				}

				if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
				} else
				
				if (main.punishments.getString("punishments.customPunishment.use").equals("true")) {

					// Punishment lists are tested against the whole normalized command, not the
					// group entry that matched.
					if (main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {
						
						// {player} takes the live name, not the mapped key.
						String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());

						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
						
						return;
					}
				}
				
				if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
				} else
				
				if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")) {

					if (main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
						
						player.sendMessage(main.verbalWarning);

						return;
					}
				}
			
			}
		}
	}
}
