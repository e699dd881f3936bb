/*
 * Stand-in for the Bukkit API, not the real server: it hands each event to the registered
 * handlers, in priority order, then in the order they were registered. Every handler runs, even
 * after one has cancelled the event.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

	private record Registered(EventPriority priority, Listener listener, Method method) {
	}

	private final List<Registered> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterCount() == 1) {
				handlers.add(new Registered(handler.priority(), listener, method));
			}
		}
		// A stable sort keeps the registration order within a priority.
		handlers.sort(Comparator.comparing(Registered::priority));
	}

	public void callEvent(Event event) {
		for (Registered registered : handlers) {
			if (!registered.method().getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				registered.method().invoke(registered.listener(), event);
			} catch (InvocationTargetException e) {
				// As a server does, the fault is reported and the other handlers still run.
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to "
						+ registered.listener().getClass().getName() + ": " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
