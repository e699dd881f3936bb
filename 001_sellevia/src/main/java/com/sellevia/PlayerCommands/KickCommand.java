/*
 * Cancels kick commands, given directly or through powertool or pt, whose target starts with a
 * name under disablingAdvArg.kick, for senders not on disablingAdvArgAllowList. The handler
 * normalizes the message, resolves the sender into the Main field newPlayer and sends a refusal.
 * It then may apply one punishment from main.punishments, which can itself be a console kick of
 * the sender.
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

public class KickCommand implements Listener {
    private Main main;
    public KickCommand(Main plugin) {
        this.main = plugin;
    }
    /**
     * "/minecraft:KICK Sam" becomes "kick sam"; only the first two words lose a namespace, and the
     * whole result is lowercased.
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
	public void onPreprocessDisableCommandsKick(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		String command = normalizeCommand(e.getMessage());
		// Resolution mirrors the other listeners: the stored name for this UUID when useUUIDs is
		// "true", else the current name.
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.playerUUID = player.getUniqueId().toString();
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.newPlayer = player.getName();
		}
		if (main.getConfig().getStringList("disablingAdvArgAllowList").contains(main.newPlayer)) {
			return;
		} else if (main.getConfig().getStringList("disablingAdvArg.kick") != null) {
			// Entries are matched as lowercase prefixes after "kick ", "powertool kick " or "pt
			// kick ", so "Sam" also matches "kick samuel".
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.kick");
			for (String CommandsList1 : Commands) {
				if (command.startsWith("kick " + CommandsList1.toLowerCase()) || command.startsWith("powertool kick " + CommandsList1.toLowerCase())
						|| command.startsWith("pt kick " + CommandsList1.toLowerCase())) {
					e.setCancelled(true);
					// The key's presence picks main.kickCommand over the built-in red text; the
					// key's value itself is not sent.
					if (main.getConfig().getString("cantKickMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't KICK that player!");
					} else {
						player.sendMessage(main.kickCommand);
					}
					// At most one punishment runs, in the order kick, custom command, verbal
					// warning, and only when the normalized command starts with an entry of that
					// punishment's list.
					if (main.punishments.getString("usePunishments").equals("false")) {
					    return;
					} else if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
					    return;
					} else if (main.punishments.getString("punishments.kick.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.kick.use").equals("true") && main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// If kick.commandsToPunish holds "kick", the refused "kick sam" makes the
				    	// console kick the sender with messageForKick.
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() + " " +  main.punishments.getString("punishments.kick.messageForKick"));
				    	return;
				    }
				    if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.customPunishment.use").equals("true") && main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// Only the {player} placeholder is filled, with the sender's current name,
				    	// before the console runs the line.
				    	String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
				    	return;
				    }
				    if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true") && main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// Reached only when neither kick nor custom punishment applied; the
				    	// warning goes only to the sender.
				    	player.sendMessage(main.verbalWarning);
				    	return;
				    }
				}
			}
		}
	}
}
