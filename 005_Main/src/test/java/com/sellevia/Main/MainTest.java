/*
 * Console tests for forbidden commands with an allow list, per-player lists and how a typed
 * command is matched, written out here rather than inherited. The start check looks for the enable
 * line under this folder's own tag.
 */
package com.sellevia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ConsoleTest;
import org.junit.jupiter.api.Test;

class MainTest extends ConsoleTest {

	static final String BLOCKED = "\u00A7cYou don't have access to that command!";

	@Test
	void startSavesTheConfigAndSaysEnabled() throws Exception {
		assertTrue(start().contains("[005_Main] INFO: Plugin Enabled!"));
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
	void playerListBlocksOnlyThatPlayerAndTheAllowListDoesNotExemptIt() throws Exception {
		// Steve is on forbidden-commandsAllow yet is still refused tp, so that allow list covers
		// only forbidden-commands, not the per-player list.
		write("config.yml", "forbidden-commandsAllow: [Steve]\nusersDenied: [Steve]\nusers:\n  Steve: [tp]\n");
		start();
		type("join Steve", "join Alex");
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /tp Alex"));
		assertEquals("Alex ran: /tp Steve\n", type("chat Alex /tp Steve"));
	}

	@Test
	void matchingDropsAPluginPrefixAndTakesWholeWordsOnly() throws Exception {
		write("config.yml", "forbidden-commands: [give]\n");
		start();
		type("join Steve");
		// The prefix, the upper case and the double space are all dropped before give is matched.
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /Essentials:GIVE  Steve x"));
		// Giveall runs, so an entry matches the whole first word, not any command that merely
		// starts with it.
		assertEquals("Steve ran: /giveall\n", type("chat Steve /giveall"));
	}
}
