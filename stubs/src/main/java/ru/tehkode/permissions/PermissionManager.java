// Stand-in for PermissionsEx's manager: plugins/PermissionsEx/permissions.yml maps a player's name to the nodes granted.
package ru.tehkode.permissions;

import java.io.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class PermissionManager {
	public boolean has(Player player, String node) {
		try (InputStream in = new FileInputStream("plugins/PermissionsEx/permissions.yml")) {
			Map<String, List<String>> grants = new Yaml().load(in);
			return grants != null && grants.getOrDefault(player.getDisplayName(), Collections.emptyList()).contains(node);
		} catch (IOException e) {
			return false;
		}
	}
}
