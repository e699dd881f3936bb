/*
 * Stand-in for the Bukkit API, not the real server: it hands the plug-ins the one running Server.
 */
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
