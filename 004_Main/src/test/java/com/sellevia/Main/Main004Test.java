/*
 * Adds one check to the inherited tests: the disableCommandsMessage and cantKickMessage texts set
 * in config.yml replace the built-in refusals, with &9 and &e turned into colour codes.
 */
package com.sellevia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * 004_Main: what 002_Main does, and the configured messages read at start.
 */
class Main004Test extends MainTest {

	@Test
	void configuredMessagesAreSent() throws Exception {
		write("config.yml", "forbidden-commands: [give]\ndisablingAdvArg:\n  kick: [Bob]\n"
				+ "disableCommandsMessage: '&9No giving'\ncantKickMessage: '&eBob stays'\n");
		start();
		type("join Steve");
		assertEquals("[Steve] \u00A79No giving\n", type("chat Steve /give"));
		assertEquals("[Steve] \u00A7eBob stays\n", type("chat Steve /kick Bob"));
	}
}
