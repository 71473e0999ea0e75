/*
 * Bukkit plugin that relays a private message from one player to another through the "pm" command.
 * onEnable calls loadConfig, which stores the configured "message" template in msg, so commands
 * rely on that having run first. onCommand builds the message text from the arguments and fills
 * the template's {message}, {from} and {to} placeholders with that text and both display names. It
 * then turns &-colour codes into section-sign codes and sends the same result to both players.
 */
package me.captain.SimpleWhisper;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleWhisper extends JavaPlugin {
	public String msg;
	public static final Logger log = Logger.getLogger("Minecraft");
	
	// Check permisson
	public boolean canUseWhisper(Player p) {
		return p.hasPermission("simplewhisper.use");
	}
	
	// On enable plugin
	public void onEnable() {
		loadConfig();
		log.info("[SimpleWhisper] SimpleWhisper has been enabled!");
		
	}
	
	// On run commands
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
	    if (commandLabel.equalsIgnoreCase("pm")) {
            if(sender instanceof Player && canUseWhisper((Player) sender)) {
                // Returning false makes Bukkit show the command's usage text.
                if (args.length < 1) {
                    return false;
                }
                
                // Join the message words after the player name
                int i=0;
                StringBuilder builder = new StringBuilder();                
                for(String arg: args) {
                    // Skips args[0], the target name; each word gets a trailing space, so
                    // ["Bob","hi","there"] yields "hi there ".
                    if (i >= 1) {
                        builder.append(arg);
                        builder.append(" ");
                    }                
                    i++;                
                }
            
                String m = builder.toString();
    
                // Start editing string
                String p = args[0];
                Player whisperee = getServer().getPlayer(p);
                Player whisperer = (Player) sender;
                if (whisperee == null) {
                    whisperer.sendMessage(ChatColor.RED + "Player not found");
                    return true;
                }
                String sn = whisperer.getDisplayName();
                String tempmsg = msg;
                
                // Set string
                tempmsg = tempmsg.replace("{message}", m);
                tempmsg = tempmsg.replace("{from}", sn);
                tempmsg = tempmsg.replace("{to}", whisperee.getDisplayName());
                // Turns "&a" into "§a"; only lowercase a–f and digits match, so "&A" or "&l" stay
                // as typed.
                tempmsg = tempmsg.replaceAll("(&([a-f0-9]))", "\u00A7$2");
                
                // Send message
                whisperee.sendMessage(tempmsg);
                whisperer.sendMessage(tempmsg);
                return true;
            }else {
		        // Senders that are not players, such as the console, also get this denial.
		        sender.sendMessage(ChatColor.RED + "You don't have permisson to whisper");
                return true;
            }
        }
        // Any label other than "pm" is left unhandled.
        return false; 
	}

	// On disable of plugin
	public void onDisable() {
		log.info("[SimpleWhisper] SimpleWhisper has been disabled!");
	}
	// Load config
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
		msg = getConfig().getString("message");
	}
}
