/*
 * Stand-in for the Bukkit API, not the real server: whoever runs a command.
 */
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);
}
