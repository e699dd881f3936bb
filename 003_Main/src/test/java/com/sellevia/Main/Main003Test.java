/*
 * Adds two checks to the inherited tests: a command behind pt or powertool is still blocked, and
 * the disableCommandsMessage text from config.yml is used and read again after a console reload.
 */
package com.sellevia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * 003_Main: what 002_Main does, and the powertool/pt forms and configured messages, refreshed on
 * reload.
 */
class Main003Test extends MainTest {

	@Test
	void commandBehindPowertoolOrPtIsBlocked() throws Exception {
		write("config.yml", "forbidden-commands: [give]\ndisablingAdvArg:\n  ban: [Bob]\n");
		start();
		type("join Steve");
		assertEquals("[Steve] " + BLOCKED + "\n", type("chat Steve /pt give Steve diamond"));
		assertEquals("[Steve] \u00A7cYou can't BAN that player!\n", type("chat Steve /powertool ban Bob"));
	}

	@Test
	void configuredMessageIsSentAndRefreshedOnReload() throws Exception {
		write("config.yml", "forbidden-commands: [give]\ndisableCommandsMessage: '&9No giving'\n");
		start();
		type("join Steve");
		assertEquals("[Steve] \u00A79No giving\n", type("chat Steve /give"));
		// Only the message differs between the two writes, so the second reply proves the reload
		// read it again.
		write("config.yml", "forbidden-commands: [give]\ndisableCommandsMessage: '&eStill no'\n");
		type("disablecommandsreload");
		assertEquals("[Steve] \u00A7eStill no\n", type("chat Steve /give"));
	}
}
