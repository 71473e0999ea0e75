// Stand-in for a Bukkit command: the plug-ins read nothing from it.
package org.bukkit.command;

public class Command {
}
