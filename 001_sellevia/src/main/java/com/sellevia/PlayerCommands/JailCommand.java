/*
 * Cancels jail commands, given directly or through powertool or pt, whose target starts with a
 * name under disablingAdvArg.jail, unless the sender's resolved name is on
 * disablingAdvArgAllowList. After refusing, the handler may apply one punishment from
 * main.punishments. It writes main.playerUUID and main.newPlayer, which it shares with the other
 * command listeners.
 */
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

public class JailCommand implements Listener {
    private Main main;
    public JailCommand(Main plugin) {
        this.main = plugin;
    }
    /**
     * Lowercases and strips a namespace from the first two words, e.g. "/Essentials:Jail Bob
     * cell1" becomes "jail bob cell1"; the first character is dropped unchecked, as command
     * messages start with a slash.
     */
    private static String normalizeCommand(String message) {
        String[] parts = message.substring(1).trim().split("\\s+");
        for (int i = 0; i < parts.length && i < 2; i++) {
            int colon = parts[i].indexOf(':');
            if (colon >= 0) {
                parts[i] = parts[i].substring(colon + 1);
            }
        }
        return String.join(" ", parts).toLowerCase();
    }
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsJail(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		String command = normalizeCommand(e.getMessage());
		// The UUID lookup falls back to the current name, so a player missing from playerUUIDS is
		// checked under the name shown now.
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.playerUUID = player.getUniqueId().toString();
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.newPlayer = player.getName();
		}
		if (main.getConfig().getStringList("disablingAdvArgAllowList").contains(main.newPlayer)) {
			return;
		} else if (main.getConfig().getStringList("disablingAdvArg.jail") != null) {
			// A missing list comes back empty from Bukkit, so no jail command is blocked until
			// names are configured.
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.jail");
			for (String CommandsList1 : Commands) {
				if (command.startsWith("jail " + CommandsList1.toLowerCase()) || command.startsWith("powertool jail " + CommandsList1.toLowerCase())
						|| command.startsWith("pt jail " + CommandsList1.toLowerCase())) {
					e.setCancelled(true);
					// The key's presence picks main.jailCommand over the built-in red message; the
					// key's value itself is not sent.
					if (main.getConfig().getString("cantJailMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't JAIL that player!");
					} else {
						player.sendMessage(main.jailCommand);
					}
					// At most one punishment runs, in the order kick, custom command, verbal
					// warning. Each needs its flag set to "true" and an entry in its list that the
					// normalized command starts with.
					if (main.punishments.getString("usePunishments").equals("false")) {
					    return;
					} else if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
					    return;
					} else if (main.punishments.getString("punishments.kick.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.kick.use").equals("true") && main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// Console-dispatched, so it does not depend on the sender's permissions;
				    	// the target is the live player name.
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() + " " +  main.punishments.getString("punishments.kick.messageForKick"));
				    	return;
				    }
				    if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.customPunishment.use").equals("true") && main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// With commandToUse "mute {player}" and sender Bob, the console runs "mute
				    	// Bob".
				    	String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
				    	return;
				    }
				    if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true") && main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// The warning reaches only the sender, and only when a verbal-warning
				    	// entry prefixes the normalized command, e.g. "jail".
				    	player.sendMessage(main.verbalWarning);
				    	return;
				    }
				}
			}
		}
	}
}
