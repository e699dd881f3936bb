/*
 * Stand-in for the Bukkit server, not the real one: it starts one plug-in jar, keeps the players
 * joined at its console and fires the events the plug-in listens to. The console reads lines from
 * standard input:
 *   join <player> [uuid] | quit <player> | world <player> <world> | chat <player> /<command> |
 *   place <player> <COMMAND|STONE> | commandblock <command> | anything else: a console command.
 * A command not cancelled goes to the plug-in when plugin.yml declares it, else prints as run.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	private final CommandSender console;
	private final CommandSender commandBlock;
	private JavaPlugin plugin;

	/**
	 * A server whose plug-ins keep their data under folder/plugins and whose console prints to out.
	 */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = new Sender("CONSOLE");
		commandBlock = new BlockSender();
		Bukkit.setServer(this);
	}

	private class Sender implements CommandSender {
		private final String name;

		Sender(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}
	}

	private class BlockSender extends Sender implements BlockCommandSender {
		BlockSender() {
			super("@");
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar stubs.jar <plug-in jar>");
			System.exit(2);
		}
		Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.err.println("Could not carry out \"" + line + "\": " + e);
			}
		}
	}

	/**
	 * Loads the plug-in from its jar (or class folder) and enables it.
	 */
	public JavaPlugin load(File jar) throws Exception {
		plugin = JavaPlugin.load(jar, new File(folder, "plugins"), out);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Carries out one console line.
	 */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+", 3);
		if (words[0].isEmpty()) {
			return;
		}
		if (words[0].equals("commandblock")) {
			command(commandBlock, line.trim().substring("commandblock".length()).trim());
			return;
		}
		if (!Arrays.asList("join", "quit", "world", "chat", "place").contains(words[0])) {
			command(console, line.trim());
			return;
		}
		if (words.length < (words[0].equals("join") || words[0].equals("quit") ? 2 : 3)) {
			out.println("usage: join <player> [uuid] | quit <player> | world <player> <world> | chat <player> /<command> | place <player> <COMMAND|STONE>");
			return;
		}
		Player player = getPlayer(words[1]);
		if (words[0].equals("join")) {
			if (player == null) {
				UUID id = words.length > 2 ? UUID.fromString(words[2])
						: UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
				player = new Player(words[1], id, out);
				players.add(player);
				out.println(player.getName() + " joined the game");
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			return;
		}
		if (player == null) {
			out.println("No player " + words[1] + " is online");
			return;
		}
		switch (words[0]) {
		case "quit" -> {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(player);
			out.println(player.getName() + " left the game");
		}
		case "world" -> player.setWorld(new World(words[2]));
		case "chat" -> {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[2]);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatchCommand(player, words[2]);
			}
		}
		default -> {
			BlockPlaceEvent event = new BlockPlaceEvent(new Block(Material.valueOf(words[2].toUpperCase())), player);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				out.println(player.getName() + " placed " + event.getBlock().getType());
			}
		}
		}
	}

	private void command(CommandSender sender, String command) {
		ServerCommandEvent event = new ServerCommandEvent(sender, command);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			dispatchCommand(sender, command);
		}
	}

	/**
	 * Runs the command: the plug-in's when plugin.yml declares it, else it prints as run.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			out.println(sender.getName() + " ran: " + commandLine);
			return true;
		}
		return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return List.copyOf(players);
	}

	/**
	 * The online player of that name, in any case, or null.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}
}
