/*
 * Cancels ban, banip and ipban commands, typed directly or through powertool or its pt alias,
 * whose target starts with a name in the config list disablingAdvArg.ban, unless the sender is on
 * disablingAdvArgAllowList. Each of the three handlers normalizes the message and resolves the
 * sender's name into the Main field newPlayer, using the UUID map UUIDToConfig keeps when useUUIDs
 * is "true". It then tells the sender the command was refused and may apply one punishment read
 * from main.punishments.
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

public class BanCommand implements Listener {
    private Main main;
    public BanCommand(Main plugin) {
        this.main = plugin;
    }
    /**
     * Turns a raw command into a lowercase form for prefix matching. It drops the first character
     * (the slash), trims, splits on runs of whitespace and strips any namespace up to a colon in
     * the first two words. For example "/Essentials:BAN  Notch spam" gives "ban notch spam", and
     * "/pt minecraft:ban Notch" gives "pt ban notch".
     */
    private static String normalizeCommand(String message) {
        String[] parts = message.substring(1).trim().split("\\s+");
        // Indexes 0 and 1 are stripped, which covers the wrapped verb after powertool or pt; for a
        // plain ban the second word is the target, and it also loses any text up to a colon.
        for (int i = 0; i < parts.length && i < 2; i++) {
            int colon = parts[i].indexOf(':');
            if (colon >= 0) {
                parts[i] = parts[i].substring(colon + 1);
            }
        }
        return String.join(" ", parts).toLowerCase();
    }
	/**
	 * Blocks "ban <name>" forms. Each list entry is lowercased and tested as a prefix of the
	 * normalized command, so an entry "steve" also matches "ban steven". The allow list, by
	 * contrast, is compared case-sensitively against main.newPlayer.
	 */
	@SuppressWarnings({ "deprecation" })
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsBan(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		String command = normalizeCommand(e.getMessage());
		// main.playerUUID and main.newPlayer are fields of Main and are overwritten on each
		// command. With UUIDs on, the name comes from the playerUUIDS map and falls back to the
		// current name when the UUID has no entry, so a renamed player still matches the allow
		// list under the stored name.
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.playerUUID = player.getUniqueId().toString();
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.newPlayer = player.getName();
		}
		// Allow-listed senders leave before any blocking or punishment.
		if (main.getConfig().getStringList("disablingAdvArgAllowList").contains(main.newPlayer)) {
			return;
		} else if (main.getConfig().getStringList("disablingAdvArg.ban") != null) {
			// Bukkit returns an empty list for a missing key, so with no entries configured
			// nothing is cancelled.
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.ban");
			for (String CommandsList1 : Commands) {
				if (command.startsWith("ban " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool ban " + CommandsList1.toLowerCase())
						|| command.startsWith("pt ban " + CommandsList1.toLowerCase())) {
					// Cancelling the preprocess event keeps the server from running the typed
					// command.
					e.setCancelled(true);
					// The config key only chooses between the built-in red text and
					// main.banCommand; the key's own value is not what is sent here.
					if (main.getConfig().getString("cantBanMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't BAN that player!");
					} else {
						player.sendMessage(main.banCommand);
					}
					
					// Punishments are tried in the fixed order kick, custom command, verbal
					// warning, and the first that applies returns, so at most one runs. Each needs
					// its use flag equal to "true" and an entry in its commandsToPunish list that
					// the normalized command starts with. A sender listed in noPunishmentDone is
					// refused but not punished.
					if (main.punishments.getString("usePunishments").equals("false")) {
					    return;
					} else if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
					    return;
					} else if (main.punishments.getString("punishments.kick.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.kick.use").equals("true") && main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// The kick runs as the console, whatever the sender's own permissions. Its
				    	// target is the player's current name, not main.newPlayer, and
				    	// messageForKick is appended after a space.
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() + " " +  main.punishments.getString("punishments.kick.messageForKick"));
				    	return;
				    }
				    if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.customPunishment.use").equals("true") && main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// {player} in commandToUse becomes the sender's current name, e.g. "jail
				    	// {player} 10m" gives "jail Steve 10m", and the whole line runs as a
				    	// console command.
				    	String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
				    	return;
				    }
				    if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true") && main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	// The warning goes to the sender.
				    	player.sendMessage(main.verbalWarning);
				    	return;
				    }
				}
			}
		}
	}
	
	/**
	 * Same flow as the ban handler but for "banip <name>", reading the same disablingAdvArg.ban
	 * list and the cantBanMessage key.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsBanIp(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		String command = normalizeCommand(e.getMessage());
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.playerUUID = player.getUniqueId().toString();
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.newPlayer = player.getName();
		}
		if (main.getConfig().getStringList("disablingAdvArgAllowList").contains(main.newPlayer)) {
			return;
		} else if (main.getConfig().getStringList("disablingAdvArg.ban") != null) {
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.ban");
			for (String CommandsList1 : Commands) {
				// The space after the verb is part of each prefix, so "banip notch" is matched
				// here and not by the "ban " test, and the reverse.
				if (command.startsWith("banip " + CommandsList1.toLowerCase()) || command.startsWith("powertool banip " + CommandsList1.toLowerCase())
						|| command.startsWith("pt banip " + CommandsList1.toLowerCase())) {
					e.setCancelled(true);
					if (main.getConfig().getString("cantBanMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't BAN that player!");
					} else {
						player.sendMessage(main.banCommand);
					}
					if (main.punishments.getString("usePunishments").equals("false")) {
					    return;
					} else if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
					    return;
					} else if (main.punishments.getString("punishments.kick.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.kick.use").equals("true") && main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() + " " +  main.punishments.getString("punishments.kick.messageForKick"));
				    	return;
				    }
				    if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.customPunishment.use").equals("true") && main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
				    	return;
				    }
				    if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true") && main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	player.sendMessage(main.verbalWarning);
				    	return;
				    }
				}
			}
		}
	}
	/**
	 * Handles "ipban <name>" with the same list and messages; here the sender is resolved before
	 * normalizing, which does not change the result.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsIpBan(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		if ("true".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.playerUUID = player.getUniqueId().toString();
			main.newPlayer = Objects.requireNonNullElse(main.customConfig.getString("playerUUIDS." + main.playerUUID), player.getName());
		} else if ("false".equals(main.uuidsettings.getString("useUUIDs"))) {
			main.newPlayer = player.getName();
		}
		String command = normalizeCommand(e.getMessage());
		if (main.getConfig().getStringList("disablingAdvArgAllowList").contains(main.newPlayer)) {
			return;
		} else if (main.getConfig().getStringList("disablingAdvArg.ban") != null) {
			List<String> Commands = main.getConfig().getStringList("disablingAdvArg.ban");
			for (String CommandsList1 : Commands) {
				// The powertool and pt forms only match once normalizeCommand has removed any
				// namespace from the wrapped verb, e.g. "/pt essentials:ipban Notch" becomes "pt
				// ipban notch".
				if (command.startsWith("ipban " + CommandsList1.toLowerCase()) || command.startsWith("powertool ipban " + CommandsList1.toLowerCase())
						|| command.startsWith("pt ipban " + CommandsList1.toLowerCase())) {
					e.setCancelled(true);
					if (main.getConfig().getString("cantBanMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't BAN that player!");
					} else {
						player.sendMessage(main.banCommand);
					}
					if (main.punishments.getString("usePunishments").equals("false")) {
					    return;
					} else if (main.punishments.getStringList("noPunishmentDone").contains(main.newPlayer)) {
					    return;
					} else if (main.punishments.getString("punishments.kick.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.kick.use").equals("true") && main.punishments.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "kick " + player.getName() + " " +  main.punishments.getString("punishments.kick.messageForKick"));
				    	return;
				    }
				    if (main.punishments.getString("punishments.customPunishment.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.customPunishment.use").equals("true") && main.punishments.getStringList("punishments.customPunishment.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	String sendCommand = main.punishments.getString("punishments.customPunishment.commandToUse").replace("{player}", player.getName());
				    	Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
				    	return;
				    }
				    if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("false")) {
				    } else if (main.punishments.getString("punishments.sendVerbalWarning.use").equals("true") && main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish").stream().anyMatch(command::startsWith)) {
				    	player.sendMessage(main.verbalWarning);
				    	return;
				    }
				}
			}
		}
	}
	
}
