/*
 * Blocks unban-style commands (pardon, unbanip, pardonip, unban) whose target starts with an entry
 * of the config list disablingAdvArg.unban, unless the sender is on disablingAdvArgAllowList. Four
 * HIGHEST-priority handlers on PlayerCommandPreprocessEvent follow the same steps: normalize the
 * raw message with normalizeCommand, store the sender's resolved name in main.newPlayer, check the
 * allow list, then cancel the event and send a message when the command matches. After a block,
 * settings in main.punishments can kick the sender, run a console command or send a warning. The
 * handlers write playerUUID and newPlayer onto the shared Main instance, so those values persist
 * between events.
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

public class UnbanCommand implements Listener {
	/**
	 * The handlers read every setting through this object and also store the sender's UUID and
	 * resolved name in its fields.
	 */
	private Main main;

	public UnbanCommand(Main m) {
		this.main = m;
	}

	/**
	 * Expects a lowercased message without its slash. Examples: "minecraft:pardon  steve" becomes
	 * "pardon steve", and "pt essentials:unban bob" becomes "pt unban bob", while "pardon a:b"
	 * stays unchanged because only the verb is stripped.
	 */
	private static String normalizeCommand(String message) {
		String[] parts = message.trim().split("\\s+");
		// Looks at no more than two tokens, and at the second only when the first is a powertool
		// prefix.
		for (int i = 0; i < parts.length && i < 2; i++) {
			// Only the text after the first colon is kept, so "a:b:c" becomes "b:c".
			int colon = parts[i].indexOf(':');
			if (colon >= 0) {
				parts[i] = parts[i].substring(colon + 1);
			}
			// The check runs after stripping, so "x:pt" counts as the prefix and its following
			// token is stripped too.
			if (i == 0 && !parts[0].equals("powertool") && !parts[0].equals("pt")) {
				break;
			}
		}
		// Runs of whitespace collapse to single spaces, so "pardon   steve" still matches the
		// "pardon " prefix. An empty message yields "", which matches no prefix.
		return String.join(" ", parts);
	}

	/**
	 * Handles the "pardon <name>" form and its powertool variants.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsPardon(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		// Lowercasing happens before normalizing, so "PT" is recognised as a prefix and every
		// later prefix match ignores case.
		String command = normalizeCommand(event.getMessage().substring(1).toLowerCase());
		// The name used for the allow list and noPunishmentDone is stored on main.newPlayer. In
		// UUID mode it comes from the "playerUUIDS.<uuid>" entry in customConfig. Otherwise it is
		// the player's current name.
		if ("true".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			this.main.playerUUID = player.getUniqueId().toString();
			// A UUID with no playerUUIDS entry falls back to the player's current name.
			this.main.newPlayer = Objects.requireNonNullElse(this.main.customConfig
					.getString("playerUUIDS." + this.main.playerUUID), player.getName());
		} else if ("false".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			// If useUUIDs is missing or holds any other value, neither branch runs and newPlayer
			// keeps whatever was last stored there.
			this.main.newPlayer = player.getName();
		}
		// Listed senders skip everything, including the cancel, so their command runs unchanged.
		if (this.main.getConfig().getStringList("disablingAdvArgAllowList").contains(this.main.newPlayer)) {
			return;
		}
		if (this.main.getConfig().getStringList("disablingAdvArg.unban") != null) {
			List<String> Commands = this.main.getConfig().getStringList("disablingAdvArg.unban");
			for (String CommandsList1 : Commands) {
				// The entry is lowercased to match the lowercased command. The match is a prefix
				// match, so entry "ste" also blocks "pardon steve". The space after the verb keeps
				// "pardonip ..." out of this handler. When no punishment branch returns, the loop
				// moves on to later entries, which may match the same command again.
				if (command.startsWith("pardon " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool pardon " + CommandsList1.toLowerCase())
						|| command.startsWith("pt pardon " + CommandsList1.toLowerCase())) {
					// Cancelling stops the server from running the command.
					event.setCancelled(true);
					// Only whether the key exists is checked here. The text sent otherwise comes
					// from main.unbanCommand.
					if (this.main.getConfig().getString("cantUnbanMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					} else {
						player.sendMessage(this.main.unbanCommand);
					}
					// The key must be present, because equals is called on its value. Only the
					// exact string "false" turns punishments off.
					if (this.main.punishments.getString("usePunishments").equals("false")) {
						return;
					}
					// This exemption list is compared against the same resolved name as the allow
					// list.
					if (this.main.punishments.getStringList("noPunishmentDone").contains(this.main.newPlayer)) {
						return;
					}
					// Punishments take the normalized commands that start with an entry of their
					// list. They are checked in a fixed order: kick, then the custom
					// command, then the verbal warning. The first one that applies ends the
					// handler, so at most one runs per match.
					if (this.main.punishments.getString("punishments.kick.use").equals("true") && this.main.punishments
							.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
						// The console kicks the player by current name, even in UUID mode, and
						// adds the configured reason after a space.
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
								"kick " + player.getName() + " " + this.main.punishments.getString("punishments.kick.messageForKick"));
						// Returning leaves the whole handler, so no later list entry is checked.
						return;
					}
					if (this.main.punishments.getString("punishments.customPunishment.use").equals("true")
							&& this.main.punishments.getStringList("punishments.customPunishment.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						// Every "{player}" in the configured command is replaced with the sender's
						// current name before the console runs it.
						String sendCommand = this.main.punishments
								.getString("punishments.customPunishment.commandToUse")
								.replace("{player}", player.getName());
						// The console runs the command with full rights. The sender's own
						// permissions do not apply.
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
						return;
					}
					if (this.main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")
							&& this.main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						// The warning goes to the sender.
						player.sendMessage(this.main.verbalWarning);
						return;
					}
				}
			}
		}
	}

	/**
	 * Same steps as the pardon handler, but for "unbanip". It uses the same disablingAdvArg.unban
	 * list and the same cantUnbanMessage setting.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsUnbanIP(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		// The "pardon" handler also receives this event. Each handler tests only its own verb, so
		// no more than one of them can match a given message.
		String command = normalizeCommand(event.getMessage().substring(1).toLowerCase());
		if ("true".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			this.main.playerUUID = player.getUniqueId().toString();
			this.main.newPlayer = Objects.requireNonNullElse(this.main.customConfig
					.getString("playerUUIDS." + this.main.playerUUID), player.getName());
		} else if ("false".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			this.main.newPlayer = player.getName();
		}
		// Exempt senders return before the cancel, exactly as in the other handlers.
		if (this.main.getConfig().getStringList("disablingAdvArgAllowList").contains(this.main.newPlayer)) {
			return;
		}
		if (this.main.getConfig().getStringList("disablingAdvArg.unban") != null) {
			List<String> Commands = this.main.getConfig().getStringList("disablingAdvArg.unban");
			for (String CommandsList1 : Commands) {
				// Example: "/PT minecraft:unbanip Steve" normalizes to "pt unbanip steve" and
				// matches entry "Steve".
				if (command.startsWith("unbanip " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool unbanip " + CommandsList1.toLowerCase())
						|| command.startsWith("pt unbanip " + CommandsList1.toLowerCase())) {
					event.setCancelled(true);
					if (this.main.getConfig().getString("cantUnbanMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					} else {
						player.sendMessage(this.main.unbanCommand);
					}
					if (this.main.punishments.getString("usePunishments").equals("false")) {
						return;
					}
					if (this.main.punishments.getStringList("noPunishmentDone").contains(this.main.newPlayer)) {
						return;
					}
					// Punishment lists are compared as written against the lowercased command, so
					// an entry containing uppercase letters never matches. The comparison uses the
					// full normalized command, so entry "unbanip" covers "/unbanip steve" but not
					// "/pt unbanip steve".
					if (this.main.punishments.getString("punishments.kick.use").equals("true") && this.main.punishments
							.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
								"kick " + player.getName() + " " + this.main.punishments.getString("punishments.kick.messageForKick"));
						return;
					}
					// As in the pardon handler, "{player}" in commandToUse is replaced by the
					// sender's current name.
					if (this.main.punishments.getString("punishments.customPunishment.use").equals("true")
							&& this.main.punishments.getStringList("punishments.customPunishment.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						String sendCommand = this.main.punishments
								.getString("punishments.customPunishment.commandToUse")
								.replace("{player}", player.getName());
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
						return;
					}
					// Reached only when neither the kick nor the custom punishment applied.
					if (this.main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")
							&& this.main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						player.sendMessage(this.main.verbalWarning);
						return;
					}
				}
			}
		}
	}

	/**
	 * Same steps again, for "pardonip".
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsPardonIP(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		String command = normalizeCommand(event.getMessage().substring(1).toLowerCase());
		if ("true".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			this.main.playerUUID = player.getUniqueId().toString();
			this.main.newPlayer = Objects.requireNonNullElse(this.main.customConfig
					.getString("playerUUIDS." + this.main.playerUUID), player.getName());
		} else if ("false".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			this.main.newPlayer = player.getName();
		}
		if (this.main.getConfig().getStringList("disablingAdvArgAllowList").contains(this.main.newPlayer)) {
			return;
		}
		if (this.main.getConfig().getStringList("disablingAdvArg.unban") != null) {
			List<String> Commands = this.main.getConfig().getStringList("disablingAdvArg.unban");
			for (String CommandsList1 : Commands) {
				// The three prefixes cover the plain command and both powertool forms, after
				// namespaces like "minecraft:" are removed.
				if (command.startsWith("pardonip " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool pardonip " + CommandsList1.toLowerCase())
						|| command.startsWith("pt pardonip " + CommandsList1.toLowerCase())) {
					event.setCancelled(true);
					if (this.main.getConfig().getString("cantUnbanMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					} else {
						player.sendMessage(this.main.unbanCommand);
					}
					if (this.main.punishments.getString("usePunishments").equals("false")) {
						return;
					}
					if (this.main.punishments.getStringList("noPunishmentDone").contains(this.main.newPlayer)) {
						return;
					}
					// Kick takes priority. If its list matches, the custom command and the warning
					// below are skipped even when their own lists match too.
					if (this.main.punishments.getString("punishments.kick.use").equals("true") && this.main.punishments
							.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
								"kick " + player.getName() + " " + this.main.punishments.getString("punishments.kick.messageForKick"));
						return;
					}
					if (this.main.punishments.getString("punishments.customPunishment.use").equals("true")
							&& this.main.punishments.getStringList("punishments.customPunishment.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						String sendCommand = this.main.punishments
								.getString("punishments.customPunishment.commandToUse")
								.replace("{player}", player.getName());
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
						return;
					}
					if (this.main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")
							&& this.main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						player.sendMessage(this.main.verbalWarning);
						return;
					}
				}
			}
		}
	}

	/**
	 * Same steps again, for "unban".
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsUnban(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		String command = normalizeCommand(event.getMessage().substring(1).toLowerCase());
		if ("true".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			this.main.playerUUID = player.getUniqueId().toString();
			this.main.newPlayer = Objects.requireNonNullElse(this.main.customConfig
					.getString("playerUUIDS." + this.main.playerUUID), player.getName());
		} else if ("false".equals(this.main.uuidsettings.getString("useUUIDs"))) {
			this.main.newPlayer = player.getName();
		}
		if (this.main.getConfig().getStringList("disablingAdvArgAllowList").contains(this.main.newPlayer)) {
			return;
		}
		if (this.main.getConfig().getStringList("disablingAdvArg.unban") != null) {
			List<String> Commands = this.main.getConfig().getStringList("disablingAdvArg.unban");
			for (String CommandsList1 : Commands) {
				// The trailing space in "unban " keeps "unbanip ..." commands out of this handler.
				// The handler at 106 covers them.
				if (command.startsWith("unban " + CommandsList1.toLowerCase())
						|| command.startsWith("powertool unban " + CommandsList1.toLowerCase())
						|| command.startsWith("pt unban " + CommandsList1.toLowerCase())) {
					event.setCancelled(true);
					if (this.main.getConfig().getString("cantUnbanMessage") == null) {
						player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
					} else {
						player.sendMessage(this.main.unbanCommand);
					}
					// Punishments are applied only after the cancel and the message have already
					// gone out.
					if (this.main.punishments.getString("usePunishments").equals("false")) {
						return;
					}
					if (this.main.punishments.getStringList("noPunishmentDone").contains(this.main.newPlayer)) {
						return;
					}
					if (this.main.punishments.getString("punishments.kick.use").equals("true") && this.main.punishments
							.getStringList("punishments.kick.commandsToPunish").stream().anyMatch(command::startsWith)) {
						// The kick goes through the console's "kick" command, so what it does
						// depends on the server's kick command.
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
								"kick " + player.getName() + " " + this.main.punishments.getString("punishments.kick.messageForKick"));
						return;
					}
					if (this.main.punishments.getString("punishments.customPunishment.use").equals("true")
							&& this.main.punishments.getStringList("punishments.customPunishment.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						String sendCommand = this.main.punishments
								.getString("punishments.customPunishment.commandToUse")
								.replace("{player}", player.getName());
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), sendCommand);
						return;
					}
					if (this.main.punishments.getString("punishments.sendVerbalWarning.use").equals("true")
							&& this.main.punishments.getStringList("punishments.sendVerbalWarning.commandsToPunish")
									.stream().anyMatch(command::startsWith)) {
						// main.verbalWarning is sent as stored. Nothing in it is substituted here.
						player.sendMessage(this.main.verbalWarning);
						return;
					}
				}
			}
		}
	}
}
