package com.sellevia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ConsoleTest;
import org.junit.jupiter.api.Test;

/**
 * The jobs of 002_Main, which 003_Main and 004_Main have too: their tests extend this one.
 */
public class MainTest extends ConsoleTest {

	protected static final String BLOCKED = "\u00A7cYou don't have access to that command!";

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
		assertEquals("Alex ran: /give Alex dirt\n", type("chat Alex /give Alex dirt"));
	}

	@Test
	void playerListBlocksOnlyThatPlayer() throws Exception {
		write("config.yml", "usersDenied: [Steve]\nusers:\n  Steve: [tp]\n");
		start();
		type("join Steve", "join Alex");
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /tp Alex"));
		assertEquals("Alex ran: /tp Steve\n", type("chat Alex /tp Steve"));
	}

	@Test
	void groupBlocksItsCommandsForItsUsersInUsersDeniedInGroups() throws Exception {
		write("config.yml", "usersDeniedInGroups: [Steve, Alex]\ngroups:\n  Group20:\n    users: [Steve]\n    commands: [fly]\n");
		start();
		type("join Steve", "join Alex");
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /fly"));
		assertEquals("Alex ran: /fly\n", type("chat Alex /fly"));
	}

	@Test
	void worldListBlocksInThatWorldButNotForTheExempt() throws Exception {
		write("config.yml", "worlds:\n  world_nether: [home]\nusersCanUseCommandsInAllWorlds: [Alex]\n");
		start();
		type("join Steve", "join Alex", "world Alex world_nether");
		assertEquals("Steve ran: /home\n", type("chat Steve /home"));
		type("world Steve world_nether");
		assertEquals("[Steve] \u00A7cYou don't have access to that command in this world!\n", type("chat Steve /home"));
		assertEquals("Alex ran: /home\n", type("chat Alex /home"));
	}

	@Test
	void protectedPlayerCanNotBeTargetedButByTheAllowList() throws Exception {
		write("config.yml", "disablingAdvArgAllowList: [Alex]\ndisablingAdvArg:\n  op: [Bob]\n  deop: [Bob]\n  ban: [Bob]\n"
				+ "  unban: [Bob]\n  kick: [Bob]\n  jail: [Bob]\n  kill: [Bob]\n  mute: [Bob]\n");
		start();
		type("join Steve", "join Alex");
		String[][] commands = { { "op", "OP" }, { "deop", "DEOP" }, { "ban", "BAN" }, { "banip", "BAN" }, { "ipban", "BAN" },
				{ "unban", "UNBAN" }, { "pardon", "UNBAN" }, { "unbanip", "UNBAN" }, { "pardonip", "UNBAN" }, { "kick", "KICK" },
				{ "jail", "JAIL" }, { "kill", "KILL" }, { "mute", "MUTE" } };
		for (String[] command : commands) {
			assertEquals("[Steve] \u00A7cYou can't " + command[1] + " that player!\n", type("chat Steve /" + command[0] + " Bob"), command[0]);
		}
		assertEquals("Alex ran: /ban Bob\n", type("chat Alex /ban Bob"));
	}

	@Test
	void reloadReadsTheConfigAgainAtTheConsoleAndIsRefusedToAPlayer() throws Exception {
		start();
		type("join Steve");
		assertEquals("Steve ran: /give\n", type("chat Steve /give"));
		write("config.yml", "forbidden-commands: [give]\n");
		assertEquals("[Steve] \u00A7c[DisableCommandsPlus] \u00A7aYou can only reload config from console!\n", type("chat Steve /disablecommandsreload"));
		assertEquals("Steve ran: /give\n", type("chat Steve /give"));
		assertEquals("[CONSOLE] \u00A7c[DisableCommandsPlus] \u00A7aConfig reloaded!\n", type("disablecommandsreload"));
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /give"));
	}
}
