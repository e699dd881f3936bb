/*
 * Stand-in for the Bukkit API, not the real server: the plug-in that registers listeners.
 */
package org.bukkit.plugin;

public interface Plugin {
}
