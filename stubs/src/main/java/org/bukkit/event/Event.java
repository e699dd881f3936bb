/*
 * Stand-in for the Bukkit API, not the real server: an event the console fires; a handler may
 * cancel it, and the server then does not carry it out.
 */
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
