/*
 * Runs every check inherited from MainTest against this plug-in, using its own reply tag, and adds
 * checks for the extra settings files, punishments, the command spy, argument rules, command
 * blocks and UUID matching. Each test writes YAML settings before start or before a reload, then
 * compares the exact console output of typed lines with what should print. A "ran" line is what
 * Server.dispatchCommand prints when the preprocess event was not cancelled and no plug-in command
 * claims the label. A refusal shows instead of it when the event was cancelled. Colour codes such
 * as &9 in the settings are expected back as section-sign codes.
 */
package com.sellevia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * 001_sellevia: what 002_Main does (the tests it extends), and what its own listeners do.
 */
class Main001Test extends MainTest {

	/**
	 * Overridden so the inherited reload test expects replies to begin with the short tag that
	 * ReloadCommand actually sends.
	 */
	@Override
	protected String prefix() {
		return "[DCP] ";
	}

	@Test
	void startWritesUuidYmlAndTheSevenSettingsFiles() throws Exception {
		start();
		// Only the start of UUID.yml is compared, so any YAML body below the header line passes.
		assertTrue(Files.readString(data("UUID.yml").toPath()).startsWith("# DO NOT CHANGE THIS CONFIG FILE!!!\n"));
		for (String file : new String[] { "punishments.yml", "advcommands.yml", "commandspy.yml", "uuidsettings.yml",
				"commandblocks.yml", "messagespercommands.yml", "allowedargs.yml" }) {
			assertTrue(data(file).isFile(), file);
		}
	}

	@Test
	void forbiddenCommandIsBlockedBehindPowertoolAndPt() throws Exception {
		// The blocked command sits behind pt or powertool, so the check must look past that first
		// word to find give.
		write("config.yml", "forbidden-commands: [give]\n");
		start();
		type("join Steve");
		// Each case expects the refusal alone and no "ran" line, so the preprocess event must be
		// cancelled before Server dispatches the command.
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /pt give Steve diamond"));
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /powertool give"));
	}

	@Test
	void configuredMessagesReplaceTheBuiltInText() throws Exception {
		// Each cant...Message key comes from the word list, so OP, DEOP, BAN and the rest line up
		// with the second column of TARGETS; banip and pardon share the BAN and UNBAN texts.
		StringBuilder config = new StringBuilder("forbidden-commands: [give]\nworlds:\n  world: [home]\n" + PROTECT_BOB
				+ "disableCommandsMessage: '&9commands'\ndisableWorldMessage: '&9world'\n");
		for (String word : new String[] { "Op", "Deop", "Ban", "Unban", "Kick", "Jail", "Kill", "Mute" }) {
			config.append("cant" + word + "Message: '&9" + word.toUpperCase() + "'\n");
		}
		write("config.yml", config.toString());
		start();
		type("join Steve");
		// '&9commands' in the file comes back as §9commands, because & followed by a colour letter
		// becomes the section-sign code.
		assertEquals("[Steve] \u00A79commands\n", type("chat Steve /give"));
		assertEquals("[Steve] \u00A79world\n", type("chat Steve /home"));
		for (String[] target : TARGETS) {
			assertEquals("[Steve] \u00A79" + target[1] + "\n", type("chat Steve /" + target[0] + " Bob"), target[0]);
		}
	}

	@Test
	void listedCommandGetsItsCustomMessageWhicheverListBlocksIt() throws Exception {
		// Give is blocked through forbidden-commands, tp through Steve's own list and home through
		// the world list, so the custom message must win whichever list refuses.
		write("config.yml", "forbidden-commands: [give, fly]\nusersDenied: [Steve]\nusers:\n  Steve: [tp]\nworlds:\n  world: [home]\n");
		// Fly is forbidden but not in commandsForCustomMessage, so it keeps the built-in refusal.
		write("messagespercommands.yml", "commandsForCustomMessage: [give, tp, home]\ncustomMessages:\n"
				+ "  give:\n    message: '&dNo giving'\n  tp:\n    message: '&dNo tp'\n  home:\n    message: '&dNo home'\n");
		start();
		type("join Steve");
		assertEquals("[Steve] \u00A7dNo giving\n", type("chat Steve /give"));
		assertEquals("[Steve] \u00A7dNo tp\n", type("chat Steve /tp Alex"));
		assertEquals("[Steve] \u00A7dNo home\n", type("chat Steve /home"));
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /fly"));
	}

	@Test
	void firstMatchingPunishmentRunsInTheOrderKickCustomWarningAndNotForTheExempt() throws Exception {
		// "give a" is listed under all three punishments, "give b" under the last two and "give c"
		// only under the warning, so each case shows that only the first match runs, in the order
		// kick, custom, warning.
		write("config.yml", "forbidden-commands: [give]\n");
		write("punishments.yml", "usePunishments: true\nnoPunishmentDone: [Alex]\npunishments:\n"
				+ "  kick: {use: true, commandsToPunish: [give a], messageForKick: Bye}\n"
				+ "  customPunishment: {use: true, commandsToPunish: [give a, give b], commandToUse: 'jail {player} 5m'}\n"
				+ "  sendVerbalWarning: {use: true, commandsToPunish: [give a, give b, give c], verbalMessage: '&cStop'}\n");
		start();
		type("join Steve", "join Alex");
		// The extra argument Steve does not stop "give a" from matching the kick entry.
		assertEquals("[Steve] " + BLOCKED + "\nCONSOLE ran: kick Steve Bye\n", type("chat Steve /give a"));
		assertEquals("[Steve] " + BLOCKED + "\nCONSOLE ran: kick Steve Bye\n", type("chat Steve /give a Steve"));
		// {player} in commandToUse takes the sender's name, so 'jail {player} 5m' runs at the
		// console as "jail Steve 5m".
		assertEquals("[Steve] " + BLOCKED + "\nCONSOLE ran: jail Steve 5m\n", type("chat Steve /give b"));
		assertEquals("[Steve] " + BLOCKED + "\n[Steve] \u00A7cStop\n", type("chat Steve /give c"));
		// "give d" is refused by forbidden-commands but is on no punishment list, so only the
		// refusal prints.
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /give d"));
		// Alex is in noPunishmentDone, so he is refused but no kick follows.
		assertEquals("[Alex] " + BLOCKED + "\n", type("chat Alex /give a"));
	}

	@Test
	void pluginPrefixedCommandGetsTheUnknownCommandReply() throws Exception {
		write("advcommands.yml", "disableAdvCommands: true\ndisableAdvCommandsList: [essentials]\n");
		start();
		type("join Steve");
		// "Essentials:heal" matches the lower-case entry essentials, so the prefix check ignores
		// case and answers with the white unknown-command text instead of the usual refusal, while
		// plain /heal runs.
		assertEquals("[Steve] \u00A7fUnknown command. Type \"/help\" for help.\n", type("chat Steve /Essentials:heal"));
		assertEquals("Steve ran: /heal\n", type("chat Steve /heal"));
	}

	@Test
	void disabledArgumentIsBlocked() throws Exception {
		// For Steve only the listed argument creative is refused and survival passes. Alex, in
		// userCanUseAllArgs, may use creative.
		write("allowedargs.yml", "userCanUseAllArgs: [Alex]\nprimaryCommandsToDisable: [gamemode]\nargs:\n  gamemode:\n"
				+ "    startCommand: gamemode\n    disabledArgs: [creative]\n    messageToSend: '&cNo creative'\n");
		start();
		type("join Steve", "join Alex");
		assertEquals("[Steve] \u00A7cNo creative\n", type("chat Steve /gamemode creative"));
		assertEquals("Steve ran: /gamemode survival\n", type("chat Steve /gamemode survival"));
		assertEquals("Alex ran: /gamemode creative\n", type("chat Alex /gamemode creative"));
	}

	@Test
	void everyListedSpySeesEveryCommandAndIsWarnedOfSpecialOnesButNotOfExcludedPlayers() throws Exception {
		// Both spies expect two lines for /ban Bob, the plain report and the WARNING for a special
		// command. The command shows in lower case while the player's name keeps its case.
		write("commandspy.yml", "showAllCommandsSent: 'true'\nshowAllSpecialCommands: 'true'\nspecialCommandsList: [ban]\n"
				+ "playersExcludedFromCheck: [Alex]\nplayersToSeeCommands: [Mod, Mod2]\n");
		start();
		type("join Steve", "join Alex", "join Mod", "join Mod2");
		String seen = type("chat Steve /ban Bob");
		for (String spy : new String[] { "[Mod] ", "[Mod2] " }) {
			assertTrue(seen.contains(spy + "\u00A7c[DCP] player: \u00A7aSteve\u00A7c. Used Command: \u00A7a/ban bob\n"), seen);
			assertTrue(seen.contains(spy + "\u00A7c[DCP] WARNING! player: \u00A7aSteve\u00A7c. Used Command: \u00A7a/ban bob\n"), seen);
		}
		// Alex is in playersExcludedFromCheck, so only his "ran" line appears, with no spy report.
		assertEquals("Alex ran: /ban Bob\n", type("chat Alex /ban Bob"));
	}

	@Test
	void commandBlockPlacementIsRefusedButToTheListedPlayers() throws Exception {
		// UUID mode is off here, so the allow list entry Alex is a plain name.
		write("commandblocks.yml", "checkIfUserPlacesBlock: true\nusersCanPlaceBlocks: [Alex]\n");
		write("uuidsettings.yml", "useUUIDs: 'false'\n");
		start();
		type("join Steve", "join Alex");
		// Only COMMAND blocks are refused; when the BlockPlaceEvent is cancelled, Server prints no
		// "placed" line.
		assertEquals("[Steve] \u00A7cYou aren't allowed to place command blocks!\n", type("place Steve COMMAND"));
		assertEquals("Steve placed STONE\n", type("place Steve STONE"));
		assertEquals("Alex placed COMMAND\n", type("place Alex COMMAND"));
	}

	@Test
	void commandBlockCanNotRunABlockedCommandButTheConsoleCan() throws Exception {
		// Placement checks are turned off so that only the command check applies.
		write("commandblocks.yml", "checkIfUserPlacesBlock: false\ncheckCommandsSent: true\nblockedCommands: [op]\n");
		start();
		// BlockCommandsSent lower-cases "/OP Steve" to "op steve", drops the slash and finds it
		// starts with "op", so the event is cancelled and nothing prints.
		assertEquals("", type("commandblock /OP Steve"));
		// "say hi" matches no entry, and Server prints it under the command block sender's name @.
		assertEquals("@ ran: say hi\n", type("commandblock say hi"));
		// The console line fires the same ServerCommandEvent, but the listener returns at once
		// because the console is not a BlockCommandSender.
		assertEquals("CONSOLE ran: op Steve\n", type("op Steve"));
	}

	@Test
	void joinRecordsTheFirstNameAndUuidModeMatchesItAfterARename() throws Exception {
		write("config.yml", "forbidden-commands: [give]\nusersDenied: [Steve]\nusers:\n  Steve: [tp]\n");
		write("uuidsettings.yml", "useUUIDs: true\n");
		write("punishments.yml", "usePunishments: true\nnoPunishmentDone: []\npunishments:\n"
				+ "  kick: {use: true, commandsToPunish: [give], messageForKick: Bye}\n  customPunishment: {use: false}\n"
				+ "  sendVerbalWarning: {use: false}\n");
		start();
		// Steve joins with a fixed UUID, quits and rejoins as Steven with the same UUID. UUID.yml
		// is expected to keep the first name, and the lists written for Steve then apply to
		// Steven.
		String id = "11111111-2222-3333-4444-555555555555";
		type("join Steve " + id, "quit Steve", "join Steven " + id);
		assertTrue(Files.readString(data("UUID.yml").toPath()).contains(id + ": Steve\n"));
		assertEquals("[Steven] " + BLOCKED + "\n", type("chat Steven /tp Alex"));
		// The kick names the current name Steven, not the recorded one.
		assertEquals("[Steven] " + BLOCKED + "\nCONSOLE ran: kick Steven Bye\n", type("chat Steven /give"));
	}

	@Test
	void reloadAlsoReadsTheSettingsFilesAndMessagesAgain() throws Exception {
		start();
		type("join Steve");
		// The files change on disk after start, so until the reload the old values still apply and
		// essentials:heal runs.
		write("config.yml", "forbidden-commands: [give]\ndisableCommandsMessage: '&9No giving'\n");
		write("advcommands.yml", "disableAdvCommands: true\ndisableAdvCommandsList: [essentials]\n");
		assertEquals("Steve ran: /essentials:heal\n", type("chat Steve /essentials:heal"));
		// Typed at the console, as ReloadCommand requires. It calls reloadConfig, createFiles and
		// messages, so config.yml, advcommands.yml and the message text all take their new values.
		type("disablecommandsreload");
		assertEquals("[Steve] \u00A79No giving\n", type("chat Steve /give"));
		assertEquals("[Steve] \u00A7fUnknown command. Type \"/help\" for help.\n", type("chat Steve /essentials:heal"));
	}
}
