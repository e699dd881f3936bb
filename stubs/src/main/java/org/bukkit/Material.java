/*
 * Stand-in for the Bukkit API, not the real server: a command block and an ordinary block.
 */
package org.bukkit;

public enum Material {
	COMMAND, STONE
}
