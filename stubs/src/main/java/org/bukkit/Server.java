// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and passes it typed commands.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private Map<String, Map<String, String>> commands;
	private JavaPlugin plugin;

	/**
	 * Only an exact name matches here, ignoring case, whereas Bukkit's getPlayer also accepts a
	 * name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * True whenever plugins holds a folder of that name, loaded plug-in or not, unlike Bukkit.
	 */
	public boolean isPluginEnabled(String name) {
		return new File("plugins", name).isDirectory();
	}

	public void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) yml.get("name")));
		plugin.onEnable();
	}

	public void join(String spec) {
		String name = spec.split(":")[0];
		players.put(name.toLowerCase(), new Player(name, spec.endsWith(":op")));
	}

	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("console") ? message -> System.out.println("[console] " + message) : getPlayer(words[0]);
		String label = words.length > 1 ? words[1].substring(1) : "";
		Map<String, String> command = commands.get(label);
		if (sender == null || command == null) {
			System.out.println("Type: <online player> /<command> [arguments]");
		} else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length))) {
			sender.sendMessage(command.get("usage").replace("<command>", label));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		for (String spec : args) {
			server.join(spec);
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
