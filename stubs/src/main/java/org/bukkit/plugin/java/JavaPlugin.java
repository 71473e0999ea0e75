// Stand-in for Bukkit's plug-in base: its server, and config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.util.config.Configuration;

public class JavaPlugin {
	private Server server;
	private Configuration config;

	public void init(Server server, File dataFolder) throws IOException {
		this.server = server;
		config = new Configuration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
	}

	public Server getServer() {
		return server;
	}

	public Configuration getConfig() {
		return config;
	}

	/**
	 * Returns the same object as getConfig, whereas in Bukkit these are separate configuration
	 * classes.
	 */
	public Configuration getConfiguration() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
