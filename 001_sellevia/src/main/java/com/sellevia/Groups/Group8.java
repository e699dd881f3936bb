/*
 * Blocks the commands listed for Group8 and may punish whoever tries them, checking each typed
 * command before the server runs it. The handler normalizes the text, stores the player's lookup
 * key in the shared main.newPlayer field, and stops unless that key appears in both
 * usersDeniedInGroups and groups.Group8.users. Each entry in groups.Group8.commands is
 * prefix-matched. A hit cancels the event and sends a message, then tries kick, custom and
 * verbal-warning punishments in that order, running at most one.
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

public class Group8 implements Listener{
	
	public Group8(Main m) {
        this.main = m;
    }
	
	private Main main;

	/**
	 * HIGHEST runs after lower-priority listeners, so a command they let through can still be
	 * cancelled here.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessGroup8(PlayerCommandPreprocessEvent event) {

		Player player = event.getPlayer();

		// Drops the leading slash, lowercases, collapses whitespace runs and strips a leading
		// namespace, so "/Essentials:Heal   Bob" becomes "heal bob".
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");

		String playerUUID = player.getUniqueId().toString();

		// Under "true" the key is the name stored at playerUUIDS.<uuid>, or the live name if none
		// is stored; any other value besides "false" keeps the earlier main.newPlayer.
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {

			playerUUID = player.getUniqueId().toString();
			
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + playerUUID), player.getName());
			
		}
		
		else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			
			main.newPlayer = player.getName();
			
		}

		if (!main.getConfig().getStringList("usersDeniedInGroups").contains(main.newPlayer)) {
			return;
		}

		if (!main.getConfig().getStringList("groups.Group8.users").contains(main.newPlayer)) {
			return;
		}


		List<String> Commands = main.getConfig().getStringList("groups.Group8.commands");


		// Matching is by prefix, so an entry "gm" also catches "gmc". When no punishment fires,
		// the loop goes on, and a later matching entry cancels and messages again.
		for (String CommandsList1 : Commands) {

			// also catch the command when it is bound through powertool / pt
			if (command.startsWith(CommandsList1) 
					|| command.startsWith("powertool " + CommandsList1)
					|| command.startsWith("pt " + CommandsList1)) {

				event.setCancelled(true);
				
				if (main.custommessages.getStringList("commandsForCustomMessage").contains(CommandsList1)
						&& main.custommessages.getString("customMessages." + CommandsList1 + ".message") != null) {
					
					String sendMessage = ChatColor.translateAlternateColorCodes('&', main.custommessages.getString("customMessages." + CommandsList1 + ".message"));
					
					player.sendMessage(sendMessage);
					
					return;
					
				}
				
				// Without a disableCommandsMessage key a fixed red notice is sent; otherwise
				// main.playerCommand is sent.
				if (main.getConfig().getString("disableCommandsMessage") == null) {
					
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					
				}
				
				else {
					
					event.getPlayer().sendMessage(main.playerCommand);
					
				}

				if (main.punishments.getString("usePunishments").equals("false")) {
					return;
				}

				if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
					return;
				}

				// Punishment lists are tested against the whole normalized command, not against
				// the matched group entry.
				if (main.punishments.getString("punishments.kick.use").equals("false")) {

				}

				else if (main.punishments.getString("punishments.kick.use").equals("true")) {

					// The command only has to start with an entry, so "kick bob" matches an entry
					// "kick".
					if (main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {

						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() + " " + main.punishments.getString("punishments.kick.messageForKick"));

						return;

					}

				}


				if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {

				}

				else if (main.punishments.getString("punishments.customPunishment.use").equals("true")) {

					if (main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {

						String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse");

						sendCommand = sendCommand.replace("{player}", player.getName());

						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);

						return;

					}

				}


				if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {

				}

				else if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")) {

					if (main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {

						// Only the text in main.verbalWarning is sent, and the command stays
						// cancelled.
						player.sendMessage(main.verbalWarning);

						return;

					}

				}
			}
		}
	}
}
