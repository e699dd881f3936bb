/*
 * Shared console tests for the blocking rules in config.yml: forbidden commands with an allow
 * list, per-player and per-group lists, per-world lists, protected target players and the
 * console-only reload. Subclasses inherit every test and may override prefix to change the
 * expected reload reply. Most blocked cases are tried both plainly and behind a prefix such as
 * essentials: or minecraft:, so matching has to ignore that prefix and the case of the command.
 */
package com.sellevia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ConsoleTest;
import org.junit.jupiter.api.Test;

/**
 * What 002_Main does, which the other parts but 005_Main do too: their tests extend this one.
 */
public class MainTest extends ConsoleTest {

	/**
	 * A red code followed by the refusal text, expected wherever no custom message is set.
	 */
	protected static final String BLOCKED = "\u00A7cYou don't have access to that command!";
	/**
	 * Each command against a protected player, and the word its built-in refusal names.
	 */
	protected static final String[][] TARGETS = { { "op", "OP" }, { "deop", "DEOP" }, { "ban", "BAN" }, { "banip", "BAN" },
			{ "ipban", "BAN" }, { "unban", "UNBAN" }, { "pardon", "UNBAN" }, { "unbanip", "UNBAN" }, { "pardonip", "UNBAN" },
			{ "kick", "KICK" }, { "jail", "JAIL" }, { "kill", "KILL" }, { "mute", "MUTE" } };
	/**
	 * Bob is listed under each protected command key. Banip, ipban, pardon and the rest have no
	 * key of their own, yet TARGETS expects them refused, so they must fall under ban or unban.
	 */
	protected static final String PROTECT_BOB = "disablingAdvArg:\n  op: [Bob]\n  deop: [Bob]\n  ban: [Bob]\n  unban: [Bob]\n"
			+ "  kick: [Bob]\n  jail: [Bob]\n  kill: [Bob]\n  mute: [Bob]\n";

	/**
	 * What the reload command's replies start with.
	 */
	protected String prefix() {
		return "[DisableCommandsPlus] ";
	}

	@Test
	void startSavesTheConfigAndSaysEnabled() throws Exception {
		assertTrue(start().contains("[" + PART + "] INFO: Plugin Enabled!"));
		assertTrue(data("config.yml").isFile());
	}

	@Test
	void forbiddenCommandIsBlockedForEveryoneButTheAllowList() throws Exception {
		write("config.yml", "forbidden-commands: [give]\nforbidden-commandsAllow: [Alex]\n");
		start();
		type("join Steve", "join Alex");
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /give Steve diamond"));
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /essentials:give Steve diamond"));
		assertEquals("Alex ran: /give Alex dirt\n", type("chat Alex /give Alex dirt"));
	}

	@Test
	void playerListBlocksOnlyThatPlayer() throws Exception {
		write("config.yml", "usersDenied: [Steve]\nusers:\n  Steve: [tp]\n");
		start();
		type("join Steve", "join Alex");
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /tp Alex"));
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /essentials:tp Alex"));
		assertEquals("Alex ran: /tp Steve\n", type("chat Alex /tp Steve"));
	}

	@Test
	void eachGroupBlocksItsCommandsForItsUsersInUsersDeniedInGroups() throws Exception {
		StringBuilder config = new StringBuilder("usersDeniedInGroups: [Steve, Alex]\ngroups:\n");
		// Twenty groups, each with its own command, check that every group up to the twentieth is
		// read, not just the first few.
		for (int group = 1; group <= 20; group++) {
			config.append("  Group" + group + ":\n    users: [Steve]\n    commands: [group" + group + "cmd]\n");
		}
		write("config.yml", config.toString());
		start();
		type("join Steve", "join Alex");
		for (int group = 1; group <= 20; group++) {
			assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /group" + group + "cmd"), "Group" + group);
			// "Essentials:GROUPnCMD" mixes a prefix with upper case, both of which the match must
			// ignore.
			assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /Essentials:GROUP" + group + "CMD"), "Group" + group);
		}
		// Alex is in usersDeniedInGroups but in no group's users, so he is not blocked.
		assertEquals("Alex ran: /group1cmd\n", type("chat Alex /group1cmd"));
	}

	@Test
	void worldListBlocksInThatWorldButNotForTheExempt() throws Exception {
		write("config.yml", "worlds:\n  world_nether: [home]\nusersCanUseCommandsInAllWorlds: [Alex]\n");
		start();
		// Steve starts outside world_nether, so his /home runs; only after the world line moves
		// him there is it refused with the world-specific text.
		type("join Steve", "join Alex", "world Alex world_nether");
		assertEquals("Steve ran: /home\n", type("chat Steve /home"));
		type("world Steve world_nether");
		assertEquals("[Steve] \u00A7cYou don't have access to that command in this world!\n", type("chat Steve /home"));
		assertEquals("[Steve] \u00A7cYou don't have access to that command in this world!\n", type("chat Steve /essentials:home"));
		assertEquals("Alex ran: /home\n", type("chat Alex /home"));
	}

	@Test
	void protectedPlayerCanNotBeTargetedButByTheAllowList() throws Exception {
		write("config.yml", "disablingAdvArgAllowList: [Alex]\n" + PROTECT_BOB);
		start();
		type("join Steve", "join Alex");
		for (String[] command : TARGETS) {
			assertEquals("[Steve] \u00A7cYou can't " + command[1] + " that player!\n", type("chat Steve /" + command[0] + " Bob"), command[0]);
			// Neither the minecraft: prefix nor the double space before Bob may hide the protected
			// target.
			assertEquals("[Steve] \u00A7cYou can't " + command[1] + " that player!\n", type("chat Steve /minecraft:" + command[0] + "  Bob"), command[0]);
		}
		assertEquals("Alex ran: /ban Bob\n", type("chat Alex /ban Bob"));
	}

	@Test
	void reloadReadsTheConfigAgainAtTheConsoleAndIsRefusedToAPlayer() throws Exception {
		start();
		type("join Steve");
		assertEquals("Steve ran: /give\n", type("chat Steve /give"));
		// Writing config.yml alone changes nothing; the player's reload is refused and the old
		// settings stay until the console reloads.
		write("config.yml", "forbidden-commands: [give]\n");
		assertEquals("[Steve] \u00A7c" + prefix() + "\u00A7aYou can only reload config from console!\n", type("chat Steve /disablecommandsreload"));
		assertEquals("Steve ran: /give\n", type("chat Steve /give"));
		// Replies to the console come through Server's Sender, which prints [CONSOLE] before the
		// message.
		assertEquals("[CONSOLE] \u00A7c" + prefix() + "\u00A7aConfig reloaded!\n", type("disablecommandsreload"));
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /give"));
	}
}
