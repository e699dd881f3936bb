/*
 * Stand-in for the Bukkit API, not the real server: a plug-in loaded from its jar through
 * plugin.yml, with its data folder plugins/<name>/ and its settings in config.yml.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin, CommandExecutor {

	// What load() hands the constructor, so that getDataFolder() answers while the plug-in's own
	// fields are set up.
	private static URLClassLoader loading;
	private static Map<String, Object> description;
	private static File pluginsFolder;
	private static PrintStream log;

	private final URLClassLoader jar = loading;
	private final File dataFolder = new File(pluginsFolder, (String) description.get("name"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private FileConfiguration config;

	public JavaPlugin() {
		Object declared = description.get("commands");
		if (declared instanceof Map<?, ?> names) {
			for (Object name : names.keySet()) {
				commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString(), this));
			}
		}
		String name = (String) description.get("name");
		PrintStream out = log;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	/**
	 * Makes the plug-in that the jar's (or class folder's) plugin.yml names as main, with its data
	 * folder under pluginsFolder; the server enables it after.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File file, File plugins, PrintStream out) throws Exception {
		loading = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		try (InputStream in = loading.findResource("plugin.yml").openStream()) {
			description = (Map<String, Object>) new Yaml().load(in);
		}
		pluginsFolder = plugins;
		log = out;
		return (JavaPlugin) loading.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads the data folder's config.yml again; a key it lacks is taken from the jar's config.yml.
	 */
	@SuppressWarnings("unchecked")
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		URL defaults = jar.findResource("config.yml");
		if (defaults == null) {
			return;
		}
		try (InputStream in = defaults.openStream()) {
			Map<String, Object> values = new Yaml().load(in);
			if (values != null) {
				for (Map.Entry<String, Object> value : values.entrySet()) {
					if (config.getString(value.getKey()) == null) {
						config.set(value.getKey(), value.getValue());
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/**
	 * Copies the jar's file into the data folder, leaving a file already there unless replace is
	 * set.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		if (file.exists() && !replace) {
			return;
		}
		URL resource = jar.findResource(resourcePath);
		if (resource == null) {
			throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
		}
		file.getParentFile().mkdirs();
		try (InputStream in = resource.openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * The command plugin.yml declares under that name, or null.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
