/*
 * Stand-in for the Bukkit API, not the real server: the header a settings file is saved with.
 */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	String header;

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
