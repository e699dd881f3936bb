/*
 * Stand-in for the Bukkit API, not the real server: a settings file that is not valid YAML.
 */
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
