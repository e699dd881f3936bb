package com.sellevia.CommandBlocks;

import com.sellevia.Main.Main;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerCommandEvent;

/**
 * Stops commands that command blocks run when checkCommandsSent is on and the command starts with
 * an entry in blockedCommands. Commands typed at the console are never checked.
 */
public class BlockCommandsSent implements Listener {

	private Main main;

	public BlockCommandsSent(Main m) {
		this.main = m;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void commandBlockSend(ServerCommandEvent event) {

		if (!(event.getSender() instanceof BlockCommandSender)) {
			return;
		}

		if (!"true".equals(main.commandblocks.getString("checkCommandsSent"))) {
			return;
		}

		// A command block may write the command with or without the leading slash.
		String command = event.getCommand().toLowerCase();
		if (command.startsWith("/")) {
			command = command.substring(1);
		}

		for (String blockedCommand : main.commandblocks.getStringList("blockedCommands")) {
			if (command.startsWith(blockedCommand)) {
				// Cancelling keeps the command from running.
				event.setCancelled(true);
				return;
			}
		}
	}

}
