/*
 * Cancels player commands before the server runs them, based on name lists and command lists in
 * the plugin's config, which is read again on every event. onEnable writes the default config if
 * none exists and registers this object as its own listener, so every handler below receives each
 * PlayerCommandPreprocessEvent on its own. Each handler normalizes the typed text in the same way,
 * checks whether the sender's name falls under its rule, and cancels the event on the first
 * configured prefix that matches, telling the player why. The config is the only state they share;
 * the console-only reload command replaces it, and the next command typed sees the new lists.
 */
package com.sellevia.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin entry point and the event listener. It has no fields, so each
 * handler's decision rests only on the event and the current config.
 */
public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		getLogger().info("Plugin Enabled!");
		// saveDefaultConfig copies the bundled config.yml into the data folder only when no file
		// is there yet, so an admin's edits survive restarts.
		saveDefaultConfig();
		// Registering this instance with itself as owner is what makes the @EventHandler methods
		// fire; without this call no command would ever be blocked.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	/**
	 * Blocks the global forbidden-commands list for everyone except names in
	 * forbidden-commandsAllow. Every handler here uses HIGHEST priority, so Bukkit fixes no order
	 * among them, and none sets ignoreCancelled, so each still runs after another has cancelled. A
	 * command caught by several rules therefore sends one refusal per matching handler.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocess(PlayerCommandPreprocessEvent event){
		Player user = event.getPlayer();
		String nonLowercaseCommand = event.getMessage();
		// Normalizes the message by dropping its first character (the slash), trimming,
		// lowercasing, collapsing whitespace runs to single spaces and removing a leading
		// namespace that ends in a colon. Example: "/Essentials:GameMode   Creative" becomes
		// "essentials:gamemode creative" and then "gamemode creative". The prefix is removed only
		// when its colon comes before the first space, so "say a:b" stays unchanged. Every handler
		// repeats this line, so a change here must be copied to all of them to keep matching
		// consistent.
		String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		// The bypass is an exact, case-sensitive match on the player's name, because List.contains
		// compares with String.equals. "steve" in the list does not exempt a player named "Steve".
		if (this.getConfig().getStringList("forbidden-commandsAllow").contains(user.getName())) {
			return;
		} else {
			// An empty or missing list leaves the loop with nothing to test, so nothing is
			// blocked.
			List <String> list = this.getConfig().getStringList("forbidden-commands");
			for (String strCurrent: list) {
				// Entries are lowercased before comparing, so their case in the config does not
				// matter. The test is a plain prefix: "gamemode" blocks "gamemode creative" and
				// also any longer command that starts with those letters, such as "gamemodes".
				if (command.startsWith(strCurrent.toLowerCase())) { 
					// Cancelling here stops the server from dispatching the command. The player
					// sees only the red message below.
					event.setCancelled(true);
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					// Stops at the first matching entry, so duplicate or overlapping entries still
					// produce just one message from this handler.
					break;
				}
			}
		}	
	}
	
    /**
     * Applies a per-player blocklist. Only names in usersDenied are checked, and each such
     * player's own prefixes are read from the key users.<exact name>.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess1(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
        	String userName = user.getName();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            // Players not in usersDenied return at once. A users.<name> list for someone missing
            // from usersDenied is never read.
            if (!this.getConfig().getStringList("usersDenied").contains(user.getName())) {
            	return;
            }

            else {
            	// The key is built from the raw name, so a player named "Steve" reads users.Steve,
            	// and the key's case in the config must match the name exactly.
            	List <String> list = this.getConfig().getStringList("users." + userName);
            	for (String strCurrent1: list) {
                		// Uses the same normalized text and lowercase prefix test as the global
                		// list. Because the namespace was already stripped, "/minecraft:tp" is
                		// caught by an entry "tp".
                		if (command.startsWith(strCurrent1.toLowerCase())) { 
                        event.setCancelled(true);
                        user.sendMessage(ChatColor.RED + "You don't have access to that command!");
                        break;
                }
            	}
            }
    }
	
    /**
     * Applies the rule for Group1. A player is checked only if the name is in both
     * usersDeniedInGroups and groups.Group1.users; then every prefix in groups.Group1.commands is
     * blocked for them. Each handler through onPreprocess21 repeats this with the group number one
     * lower than the handler number, up to Group20.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess2(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            // This outer gate is shared by all twenty group handlers. Taking a name out of
            // usersDeniedInGroups lifts every group block for that player at once, even if the
            // name stays in some group's users list.
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group1.users").contains(user.getName()))) {
            		return;
            	} else {
            		// The group's command list is read only after both membership tests pass, so
            		// players outside the group cost no list scan.
            		List <String> list = this.getConfig().getStringList("groups.Group1.commands");
            		for (String strCurrent1: list) {
            			// An entry written with a namespace, such as "minecraft:tp", can never
            			// match, because the command text has already lost its prefix.
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group2, keyed groups.Group2.users and groups.Group2.commands. A player listed in
     * several groups is checked by each group's handler, so the blocked set is the union of those
     * groups' command lists.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess3(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group2.users").contains(user.getName()))) {
            		return;
            	} else {
            		// Entries containing two or more spaces in a row never match, because the
            		// command text had its whitespace collapsed to single spaces.
            		List <String> list = this.getConfig().getStringList("groups.Group2.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group3. Group keys are fixed as Group1 to Group20; a group under any other name in
     * the config is never read by these handlers.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess4(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group3.users").contains(user.getName()))) {
            		return;
            	} else {
            		// A missing commands key for this group leaves an empty list, so a member of
            		// an undefined group is not blocked.
            		List <String> list = this.getConfig().getStringList("groups.Group3.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group4. Name checks against usersDeniedInGroups and groups.Group4.users are exact
     * and case-sensitive.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess5(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group4.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group4.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group5. Its message text is identical to the other group handlers', so the player
     * cannot tell which rule blocked the command.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess6(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group5.users").contains(user.getName()))) {
            		return;
            	} else {
            		// The config is fetched again on each event, so after a console reload a new
            		// command list for this group takes effect from the next command.
            		List <String> list = this.getConfig().getStringList("groups.Group5.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group6. When the outer name check fails the method simply reaches its end without a
     * return, which has the same effect as returning.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess7(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group6.users").contains(user.getName()))) {
            		return;
            	} else {
            		// Extra spaces typed between words cannot get around these prefixes, because
            		// the normalized text has single spaces only.
            		List <String> list = this.getConfig().getStringList("groups.Group6.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group7, handled by onPreprocess8; the group number is always one below the
     * handler's number.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess8(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group7.users").contains(user.getName()))) {
            		return;
            	} else {
            		// A prefix like "give" also blocks "give @a diamond 64", because matching only
            		// compares the start of the command.
            		List <String> list = this.getConfig().getStringList("groups.Group7.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group8. Membership in the group's users list alone is not enough; the name must
     * also appear in usersDeniedInGroups.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess9(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group8.users").contains(user.getName()))) {
            		return;
            	} else {
            		// Lowercasing both sides means "TP" and "tp" in the config behave the same.
            		List <String> list = this.getConfig().getStringList("groups.Group8.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group9, with the same two-list membership test and prefix blocking as the other
     * groups.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess10(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group9.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group9.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group10. The global list, the per-user list and this group list are independent, so
     * any one of them matching is enough to cancel.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess11(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group10.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group10.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group11, keyed groups.Group11.users and groups.Group11.commands.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess12(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group11.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group11.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group12. After the first matching prefix, later entries in groups.Group12.commands
     * are not checked.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess13(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group12.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group12.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group13. A player in forbidden-commandsAllow is exempt only from the global list,
     * not from this group check.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess14(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group13.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group13.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group14, handled by onPreprocess15.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess15(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group14.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group14.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group15. Leaving groups.Group15.users empty means no one reaches this group's
     * command list.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess16(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group15.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group15.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group16, keyed groups.Group16.users and groups.Group16.commands.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess17(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group16.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group16.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group17, with the same exact-name membership checks as the other groups.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess18(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group17.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group17.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group18. A duplicated prefix in its command list changes nothing, because the loop
     * stops at the first hit.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess19(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group18.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group18.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group19, handled by onPreprocess20.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess20(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group19.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group19.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    
    /**
     * Rule for Group20, the highest group number these handlers read; the config can define no
     * further group without a new handler.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPreprocess21(PlayerCommandPreprocessEvent event){
            Player user = event.getPlayer();
            String nonLowercaseCommand = event.getMessage();
            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
            if (this.getConfig().getStringList("usersDeniedInGroups").contains(user.getName())) {
            	if (!(this.getConfig().getStringList("groups.Group20.users").contains(user.getName()))) {
            		return;
            	} else {
            		List <String> list = this.getConfig().getStringList("groups.Group20.commands");
            		for (String strCurrent1: list) {
            			if (command.startsWith(strCurrent1.toLowerCase())) { 
            				event.setCancelled(true);
            				user.sendMessage(ChatColor.RED + "You don't have access to that command!");
            				break;
            			}
            		}
            	}
            }
    }
    

	/**
	 * Blocks commands by the world the player is standing in. Prefixes come from worlds.<world
	 * name>; a player in "world_nether", for example, is checked against worlds.world_nether.
	 * Names in usersCanUseCommandsInAllWorlds skip the check.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPreprocessperWorldCommands(PlayerCommandPreprocessEvent event){
		Player user = event.getPlayer();
		String nonLowercaseCommand = event.getMessage();
		String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		// The world name is used as the config key exactly as the server reports it, so the key's
		// case must match.
		String location = event.getPlayer().getWorld().getName();
		// This bypass covers only the per-world rule. The same player can still be stopped by the
		// global, per-user or group lists.
		if (this.getConfig().getStringList("usersCanUseCommandsInAllWorlds").contains(user.getName())) {
			return;
		}
		if (!(this.getConfig().getStringList("worlds." + location) == null)) {
			// A world with no entry under worlds yields an empty list, so commands there are not
			// limited by this handler.
			List <String> list = this.getConfig().getStringList("worlds." + location);
			for (String strCurrent1: list) {
				if (command.startsWith(strCurrent1.toLowerCase())) {
					event.setCancelled(true);
					// Uses a different message from the other handlers, so the player can tell the
					// block comes from the world rule.
					user.sendMessage(ChatColor.RED + "You don't have access to that command in this world!");
					break;
			}	
		    }
		} else {
			return;
		} 
	}
	
	
	 /**
	  * Prevents opping protected names: for each entry in disablingAdvArg.op, a command starting
	  * with "op <entry>" is cancelled. Names in disablingAdvArgAllowList skip this and every other
	  * disablingAdvArg handler below.
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsOP(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            // disablingAdvArgAllowList is shared by all the argument handlers, so adding a
	            // name here exempts that player from each of them at once.
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.op") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.op");
	            	for (String strCurrent1: list) {
	            		// The entry is lowercased and joined after "op " to form the prefix, so an
	            		// entry "Steve" catches "/OP Steve" and "/minecraft:op   steve" after
	            		// normalization. Since it is a prefix test, it also catches "op steve2".
	            		if (command.startsWith("op " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't OP that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	 /**
	  * Protects the names in disablingAdvArg.deop from "deop <entry>"; it works the same way as
	  * the op handler above.
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsDeOP(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.deop") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.deop");
	            	for (String strCurrent1: list) {
	            		// "op steve" does not start with "deop ", and "deop steve" does not start
	            		// with "op ", so each command needs its own handler.
	            		if (command.startsWith("deop " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't DEOP that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	
	 /**
	  * Protects the names in disablingAdvArg.ban from "ban <entry>".
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsBan(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.ban") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.ban");
	            	for (String strCurrent1: list) {
	            		// The trailing space in "ban " means "banip steve" does not match here,
	            		// which is why the IP ban forms are checked by separate handlers further
	            		// down.
	            		if (command.startsWith("ban " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't BAN that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	 
	 /**
	  * Protects the names in disablingAdvArg.unban from "unban <entry>". The pardon, unbanip and
	  * pardonip handlers below read this same list.
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsUnban(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.unban") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.unban");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("unban " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	 
	 /**
	  * Protects the names in disablingAdvArg.kick from "kick <entry>".
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsKick(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.kick") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.kick");
	            	for (String strCurrent1: list) {
	            		// Any text after the name is ignored, so "kick steve spamming" is blocked
	            		// just like "kick steve".
	            		if (command.startsWith("kick " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't KICK that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	 
	 /**
	  * Protects the names in disablingAdvArg.jail from "jail <entry>".
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsJail(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.jail") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.jail");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("jail " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't JAIL that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	 
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandskill(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.kill") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.kill");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("kill " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't KILL that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	 
	 /**
	  * Blocks "pardon <entry>" using the disablingAdvArg.unban list, so a name protected from
	  * unban is protected from pardon too, and the player sees the UNBAN message.
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsPardon(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.unban") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.unban");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("pardon " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	 
	 /**
	  * Protects the names in disablingAdvArg.mute from "mute <entry>".
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsMute(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.mute") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.mute");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("mute " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't MUTE that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	    
	    /**
	     * Blocks "unbanip <entry>", also driven by the disablingAdvArg.unban list.
	     */
	    @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsUnbanIP(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.unban") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.unban");
	            	for (String strCurrent1: list) {
	            		// Only the exact word "unbanip" followed by a space is covered here;
	            		// "unban-ip" or another spelling would not match this prefix.
	            		if (command.startsWith("unbanip " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	    
	    /**
	     * Blocks "pardonip <entry>" using the disablingAdvArg.unban list, with the same UNBAN
	     * message.
	     */
	    @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsPardonIP(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.unban") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.unban");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("pardonip " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	    
	    /**
	     * Blocks "banip <entry>" using the disablingAdvArg.ban list, so each entry there is
	     * guarded under ban, banip and ipban.
	     */
	    @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsBanIp(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.ban") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.ban");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("banip " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't BAN that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
	    
	    /**
	     * Blocks "ipban <entry>", the third form driven by the disablingAdvArg.ban list.
	     */
	    @EventHandler(priority = EventPriority.HIGHEST)
	    public void onPreprocessDisableCommandsIpBan(PlayerCommandPreprocessEvent event){
	            Player user = event.getPlayer();
	            String nonLowercaseCommand = event.getMessage();
	            String command = nonLowercaseCommand.substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
	            if (this.getConfig().getStringList("disablingAdvArgAllowList").contains(user.getName())) {
	            	return;
	            }
	            if (!(this.getConfig().getStringList("disablingAdvArg.ban") == null)) {
	            	List <String> list = this.getConfig().getStringList("disablingAdvArg.ban");
	            	for (String strCurrent1: list) {
	            		if (command.startsWith("ipban " + strCurrent1.toLowerCase())) {
	            			event.setCancelled(true);
		            		user.sendMessage(ChatColor.RED + "You can't BAN that player!");
		            		break;
	            		}
	            	}
	            } else {
	            	return;
	            }
	            
	    }
    
	/**
	 * Handles only disablecommandsreload. It returns true for every command routed here, so Bukkit
	 * never prints a usage message for it.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("disablecommandsreload")) {
			// Players are refused. Any other sender, such as the console, falls through to the
			// reload.
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.RED + "[DisableCommandsPlus] " + ChatColor.GREEN + "You can only reload config from console!");
			} else {
				// reloadConfig re-reads config.yml from disk and replaces the in-memory copy that
				// every handler reads through getConfig. New lists therefore apply from the next
				// command without registering the listener again.
				this.reloadConfig();
				sender.sendMessage(ChatColor.RED + "[DisableCommandsPlus] " + ChatColor.GREEN + "Config reloaded!");
		}
	}
		return true;
	}
}
