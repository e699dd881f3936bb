package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.io.TempDir;

/**
 * What the parts' tests share: the part's plug-in started on the stand-in server as its console
 * starts it (plugin.yml, main class, onEnable), in a folder of its own, and console lines typed.
 */
public abstract class ConsoleTest {

	/**
	 * The part under test, named by the folder its build runs in, e.g. "005_Main".
	 */
	protected static final String PART = new File("").getAbsoluteFile().getName();

	@TempDir
	protected File folder;
	protected Server server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * The file in the part's data folder, plugins/<part>/.
	 */
	protected File data(String name) {
		return new File(folder, "plugins/" + PART + "/" + name);
	}

	/**
	 * Writes a settings file into the data folder, as a user does before a start or a reload.
	 */
	protected void write(String name, String text) throws IOException {
		data(name).getParentFile().mkdirs();
		Files.writeString(data(name).toPath(), text);
	}

	/**
	 * Starts the plug-in and gives what the start printed.
	 */
	protected String start() throws Exception {
		server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Types the lines at the console and gives what they printed.
	 */
	protected String type(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}
}
