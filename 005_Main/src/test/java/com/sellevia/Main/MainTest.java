package com.sellevia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in on the stand-in server as its console does (plugin.yml, main class, onEnable)
 * and types console lines.
 */
class MainTest {

	static final String BLOCKED = "\u00A7cYou don't have access to that command!";

	@TempDir
	File folder;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	String start(String config) throws Exception {
		if (config != null) {
			File file = new File(folder, "plugins/005_Main/config.yml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		return out.toString(StandardCharsets.UTF_8);
	}

	String type(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void startSavesTheConfigAndSaysEnabled() throws Exception {
		assertTrue(start(null).contains("[005_Main] INFO: Plugin Enabled!"));
		assertTrue(new File(folder, "plugins/005_Main/config.yml").isFile());
	}

	@Test
	void forbiddenCommandIsBlockedForEveryoneButTheAllowList() throws Exception {
		start("forbidden-commands: [give]\nforbidden-commandsAllow: [Alex]\n");
		type("join Steve");
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /give Steve diamond"));
		assertTrue(type("join Alex", "chat Alex /give Alex dirt").contains("Alex ran: /give Alex dirt"));
	}

	@Test
	void playerListBlocksOnlyThatPlayerAndTheAllowListDoesNotExemptIt() throws Exception {
		start("forbidden-commandsAllow: [Steve]\nusersDenied: [Steve]\nusers:\n  Steve: [tp]\n");
		assertTrue(type("join Steve", "chat Steve /tp Alex").contains("[Steve] " + BLOCKED));
		assertTrue(type("join Alex", "chat Alex /tp Steve").contains("Alex ran: /tp Steve"));
	}

	@Test
	void matchingDropsAPluginPrefixAndTakesWholeWordsOnly() throws Exception {
		start("forbidden-commands: [give]\n");
		type("join Steve");
		assertTrue(type("chat Steve /Essentials:GIVE  Steve x").contains(BLOCKED));
		assertEquals("Steve ran: /giveall\n", type("chat Steve /giveall"));
	}
}
