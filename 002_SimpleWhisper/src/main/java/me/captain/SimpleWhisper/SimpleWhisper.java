/*
 * Bukkit plugin providing a /pm private-message command. On enable it checks for PermissionsEx to
 * decide whether a permission node or operator status gates the command, then loads a message
 * template from the plugin configuration. The command joins the words after the target name, fills
 * the template's placeholders, converts colour codes and sends the text to both players.
 */
package me.captain.SimpleWhisper;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * SimpleWhisper for Bukkit
 */
public class SimpleWhisper extends JavaPlugin {
private boolean UsePermissions;
public static PermissionManager Permissions;
public String msg;
public Configuration config;

	 
    public static final Logger log = Logger.getLogger("Minecraft");

    private void setupPermissions() {
        if (getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
            Permissions = PermissionsEx.getPermissionManager();
            log.info("[SimpleWhisper] PermissionsEx system detected!");
            UsePermissions = true;
        } else {
            UsePermissions = false;
            log.info("[SimpleWhisper] PermissionsEx system not detected, defualting to OP");
        }
    }

    public boolean canUseWhisper(Player p) {

// Permissions is only assigned when PermissionsEx was detected, so the flag keeps the manager from
// being used otherwise.
if (UsePermissions) return Permissions.has(p, "simplewhisper.use");
else return p.isOp();
}

    @Override
    public void onEnable() {
setupPermissions();
    	loadConfig();
msg = config.getString("message");
        log.info("[SimpleWhisper] SimpleWhisper has been enabled!");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (commandLabel.equalsIgnoreCase("pm")) {
	if (sender instanceof Player && canUseWhisper( (Player) sender) ) {
//building out arguments
int i=0;
StringBuilder builder = new StringBuilder();
for(String arg : args) {

    // Skips args[0], the target name; every later word gets a trailing space, so "pm Bob hi there"
    // gives "hi there ".
    if(i>=1)
    {
        builder.append(arg);
        builder.append(" ");
    }
    i++;
}
String m = builder.toString();

//end building out arguments
if (args.length < 1) {
    // Returning false lets Bukkit show the command's usage.
    return false;
}
String p = args[0];  //get target player

Player whisperee = this.getServer().getPlayer(p);
Player whisperer = (Player) sender;
if (whisperee == null) {
    whisperer.sendMessage(ChatColor.RED + "Player not found");
    return true;
}
String sn = whisperer.getDisplayName();
String tempmsg = msg;
// The message goes in first, so any {from} or {to} the sender typed is replaced too.
tempmsg = tempmsg.replace("{message}", m);
tempmsg = tempmsg.replace("{from}", sn);
tempmsg = tempmsg.replace("{to}", whisperee.getDisplayName());

// Turns &x, with x a hex digit, into a section-sign colour code, e.g. &2 into §2.
tempmsg = tempmsg.replaceAll("(&([a-f0-9]))","\u00A7$2");
whisperee.sendMessage(tempmsg);
whisperer.sendMessage(tempmsg);
return true;
}
	//no permission
sender.sendMessage(ChatColor.RED + "You don't have permisson to whisper");
return true;
        }
        // Labels other than pm are not handled.
        return false;    }

    @Override
    public void onDisable() {

        log.info("[SimpleWhisper] SimpleWhisper has been disabled!");
    }

	

    public void loadConfig() {
    	config = this.getConfiguration();
		// Fallback template used when the config has no message entry.
		msg = config.getString("message", "&2[{from}->{to}] {message}");
		config.save();
    }
}
