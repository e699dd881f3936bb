/*
 * Stand-in for the Bukkit API, not the real server: a player joined at the console, whose messages
 * print as "[<name>] <text>".
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final UUID uniqueId;
	private final PrintStream out;
	private World world = new World("world");

	public Player(String name, UUID uniqueId, PrintStream out) {
		this.name = name;
		this.uniqueId = uniqueId;
		this.out = out;
	}

	@Override
	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public Player getPlayer() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
