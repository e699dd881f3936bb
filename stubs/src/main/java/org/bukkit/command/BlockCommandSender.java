/*
 * Stand-in for the Bukkit API, not the real server: a command block running a command.
 */
package org.bukkit.command;

public interface BlockCommandSender extends CommandSender {
}
