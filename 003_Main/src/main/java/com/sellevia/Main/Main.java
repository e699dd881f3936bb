/*
 * Blocks player commands before the server runs them, using lists that the handlers read from the
 * plugin's config on every command. Each handler on PlayerCommandPreprocessEvent normalises the
 * typed text the same way and checks its own bypass or membership list. It then compares the text
 * by prefix against a configured list, and on a match it cancels the event and sends a message.
 * The handlers cover a global list, a per-player list, twenty numbered groups, per-world lists,
 * and lists of protected target names for moderation commands such as op, ban, kick and mute.
 * messages() colour-translates the custom texts into fields at enable and again after a console
 * reload; where a config key is absent, the built-in red text is sent instead.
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

public class Main extends JavaPlugin implements Listener{
	/**
	 * Holds the colour-translated disableCommandsMessage, sent by the global, per-player and group
	 * handlers. It stays null until messages() runs with that key present.
	 */
	public String playerCommand;
	/**
	 * Holds the colour-translated disableWorldMessage, sent only by the per-world handler.
	 */
	public String worldCommand;
	/**
	 * Holds the colour-translated cantBanMessage, shared by the ban, banip and ipban handlers.
	 */
	public String banCommand;
	/**
	 * Holds the colour-translated cantKickMessage for the kick handler.
	 */
	public String kickCommand;
	/**
	 * Holds the colour-translated cantKillMessage for the kill handler.
	 */
	public String killCommand;
	/**
	 * Holds the colour-translated cantOpMessage for the op handler.
	 */
	public String opCommand;
	/**
	 * Holds the colour-translated cantJailMessage for the jail handler.
	 */
	public String jailCommand;
	/**
	 * Holds the colour-translated cantDeopMessage, sent by the deop handler.
	 */
	public String unopCommand;
	/**
	 * Holds the colour-translated cantUnbanMessage, shared by the unban, pardon, unbanip and
	 * pardonip handlers.
	 */
	public String unbanCommand;
	/**
	 * Holds the colour-translated cantMuteMessage for the mute handler.
	 */
	public String muteCommand;
 
	//Enable Method
	public void onEnable() {
		getLogger().info("Plugin Enabled!");
		// Writes the bundled config.yml to the data folder only when no file exists yet. Doing
		// this first means the lookups below find the default keys on a first run.
		this.saveDefaultConfig();
 
		// Without this registration none of the handlers would ever be called. The instance is
		// passed twice, once as the listener and once as the owning plugin.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		// Runs after the config file is in place. onCommand calls it again after every
		// reloadConfig(); skipping that call would leave the fields holding the previous text.
		messages();
	}
	
	/**
	 * Copies each optional message key into its field and turns '&' colour codes into the codes
	 * the client renders, so "&cNo access" becomes a red "No access". A missing key leaves its
	 * field unchanged: null on first enable, or the earlier text after a reload. The handlers
	 * never show that stale text, because they test the config key, not the field, when choosing
	 * between the field and the built-in message.
	 */
	public void messages(){
		// The key is read twice: first to test that it is present, then to translate it.
		if (getConfig().getString("disableCommandsMessage") != null) {
			playerCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("disableCommandsMessage"));
		}
		
		if (getConfig().getString("disableWorldMessage") != null) {
			worldCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("disableWorldMessage"));
		}
		
		if (getConfig().getString("cantBanMessage") != null) {
			banCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantBanMessage"));
		}
		
		if (getConfig().getString("cantUnbanMessage") != null) {
			unbanCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantUnbanMessage"));
		}
		
		if (getConfig().getString("cantKickMessage") != null) {
			kickCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantKickMessage"));
		}
		
		if (getConfig().getString("cantMuteMessage") != null) {
			muteCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantMuteMessage"));
		}
		
		if (getConfig().getString("cantKillMessage") != null) {
			killCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantKillMessage"));
		}
		
		if (getConfig().getString("cantOpMessage") != null) {
			opCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantOpMessage"));
		}
		
		if (getConfig().getString("cantDeopMessage") != null) {
			unopCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantDeopMessage"));
		}
		
		if (getConfig().getString("cantJailMessage") != null) {
			jailCommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("cantJailMessage"));
		}
		
	}
	
	/***
	 * 	List of commands no player may use, except those on the allow list
	 * @param event
	 ***/
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		// Normalises the typed text. substring(1) drops the leading slash, then the text is
		// trimmed, lowercased, and each run of whitespace becomes one space, and a leading
		// "plugin:" namespace is stripped. For example, "/Essentials:BAN   Steve " becomes
		// "essentials:ban steve" and then "ban steve", so a namespaced form cannot slip past a
		// plain entry. Every handler repeats this line, so a change here must be copied to all of
		// them.
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		// Players named in forbidden-commandsAllow skip the global list; the empty branch is the
		// bypass. The name test is exact and case-sensitive, because List.contains compares with
		// String.equals.
		if(getConfig().getStringList("forbidden-commandsAllow").contains(player.getName())){
			
		}else{
			// The list is read from the config on each command, so a console reload changes which
			// commands are blocked without re-registering anything.
			List<String> forbiddenCommands = getConfig().getStringList("forbidden-commands");
			for(String clcommand : forbiddenCommands){
				// Matching is by prefix on the lowercased text, and entries are not lowercased
				// here, so an entry only matches when written in lowercase. The entry "gamemode"
				// blocks "gamemode 1", "pt gamemode 1" and "powertool gamemode 1". It also blocks
				// any text that merely begins with it, so "me" matches "message".
				if(command.startsWith(clcommand) || command.startsWith("powertool " + clcommand) || command.startsWith("pt " + clcommand)){
					// Cancelling stops the command from running. The loop does not break, so a
					// command that matches two entries produces two messages.
					event.setCancelled(true);
					// Tests the config key rather than playerCommand, so the built-in text is used
					// whenever the loaded config lacks the key.
					if (getConfig().getString("disableCommandsMessage") == null) {
						player.sendMessage(ChatColor.RED + "You don't have access to that command!");
					} else {
						player.sendMessage(playerCommand);
					}
				}
			}
		}
		
	}
	
	
	/***
	 * START OF:::::LIST OF COMMANDS A SPECIFIC PERSON ISN'T ALLOWED TO USE
	 *** @param event
	 ***/
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess1(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		// The exact, case-sensitive name is used both for the membership test and to build the
		// per-player config path.
		String playerName = player.getName();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		// Two-step lookup: the player must be named in usersDenied and must have a list under
		// users.<name>. For "Steve", the entries come from users.Steve. An absent list yields no
		// entries, so nothing is blocked.
		if (getConfig().getStringList("usersDenied").contains(player.getName())) {
			List<String> Commands = getConfig().getStringList("users." +playerName);
			for (String CommandsList1 : Commands) {
				// Applies the same three-prefix test as the global handler, against this player's
				// own entries only.
				if(command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
					event.setCancelled(true);
					if (getConfig().getString("disableCommandsMessage") == null) {
						event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
					} else {
						event.getPlayer().sendMessage(playerCommand);
					}
				}
			}
		}else{
			// Players not listed return at once and leave the event untouched.
			return;
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess2(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		// usersDeniedInGroups acts as a master switch for all twenty group handlers. If "Steve" is
		// in it and in groups.Group1.users, Group1's commands are blocked for him. If he is named
		// only in the group, this handler does nothing.
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Each handler is numbered one above its group: onPreprocess2 reads Group1, and so on up
		// to onPreprocess21, which reads Group20. Sections under groups with any other name are
		// never read.
		if(getConfig().getStringList("groups.Group1.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group1's entries get the same prefix test and the same disableCommandsMessage as the
		// global list.
		List<String> Commands = getConfig().getStringList("groups.Group1.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				// Each group handler checks membership independently. A player in two groups that
				// both list a command gets that event cancelled twice and receives two messages.
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess3(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		// Taking a player out of usersDeniedInGroups lifts this group and the nineteen others at
		// once, even while group memberships remain.
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Group2 rules apply whether or not the player is also in Group1, because each handler
		// tests only its own users list.
		if(getConfig().getStringList("groups.Group2.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group2's commands are read again on every command the player types, so edits apply after
		// a reload.
		List<String> Commands = getConfig().getStringList("groups.Group2.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess4(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// A group that names users but has an empty or absent groups.Group3.commands blocks
		// nothing, because the loop has no entries.
		if(getConfig().getStringList("groups.Group3.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group3's entries are compared against text that is already lowercased and has its
		// namespace stripped.
		List<String> Commands = getConfig().getStringList("groups.Group3.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess5(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Group names are fixed in code. Renaming the groups.Group4 section in the config detaches
		// its users from this handler.
		if(getConfig().getStringList("groups.Group4.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group4's entries: "pt fly" is caught by the entry "fly" through the third prefix,
		// without listing "pt fly" separately.
		List<String> Commands = getConfig().getStringList("groups.Group4.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess6(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership in Group5 requires the player's exact name, so a list entry differing only in
		// letter case never matches.
		if(getConfig().getStringList("groups.Group5.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group5's entries are matched as prefixes, so the entry "tp" also blocks "tpa", "tphere"
		// and any other text that begins with "tp".
		List<String> Commands = getConfig().getStringList("groups.Group5.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess7(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Group6 entries are not lowercased, unlike the targets in the advanced handlers, so
		// "Gamemode" written here never matches the lowercased text.
		if(getConfig().getStringList("groups.Group6.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group6's entries, read from the live configuration on each command.
		List<String> Commands = getConfig().getStringList("groups.Group6.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess8(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// No group has a message of its own. Group7 uses disableCommandsMessage like every other
		// group and the global list.
		if(getConfig().getStringList("groups.Group7.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group7's entries, compared with the same three-prefix rule.
		List<String> Commands = getConfig().getStringList("groups.Group7.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess9(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group8, reached only after the shared master switch has passed.
		if(getConfig().getStringList("groups.Group8.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group8's entries: "/essentials:fly" reaches this loop as "fly", so the entry "fly"
		// blocks the namespaced form as well.
		List<String> Commands = getConfig().getStringList("groups.Group8.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1) || command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess10(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group9. Being named here without the master switch has no effect.
		if(getConfig().getStringList("groups.Group9.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group9's entries. A cancellation made by another handler does not skip this one, because
		// the handlers do not set ignoreCancelled.
		List<String> Commands = getConfig().getStringList("groups.Group9.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)) {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess11(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group10.
		if(getConfig().getStringList("groups.Group10.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group10's entries. A blank string in the list would match every command, since every
		// string starts with the empty string.
		List<String> Commands = getConfig().getStringList("groups.Group10.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1))  {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess12(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group11, which onPreprocess12 reads.
		if(getConfig().getStringList("groups.Group11.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group11's entries, handled the same way as Group1's.
		List<String> Commands = getConfig().getStringList("groups.Group11.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1))  {
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess13(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group12, which onPreprocess13 reads.
		if(getConfig().getStringList("groups.Group12.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group12's entries, under the same lowercase-only matching rule.
		List<String> Commands = getConfig().getStringList("groups.Group12.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess14(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group13, which onPreprocess14 reads.
		if(getConfig().getStringList("groups.Group13.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group13's entries; extra arguments after a matched prefix do not prevent the block.
		List<String> Commands = getConfig().getStringList("groups.Group13.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess15(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group14, which onPreprocess15 reads.
		if(getConfig().getStringList("groups.Group14.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group14's entries, compared by prefix.
		List<String> Commands = getConfig().getStringList("groups.Group14.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess16(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group15, which onPreprocess16 reads.
		if(getConfig().getStringList("groups.Group15.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group15's entries.
		List<String> Commands = getConfig().getStringList("groups.Group15.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess17(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group16, which onPreprocess17 reads.
		if(getConfig().getStringList("groups.Group16.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group16's entries.
		List<String> Commands = getConfig().getStringList("groups.Group16.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess18(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group17, which onPreprocess18 reads.
		if(getConfig().getStringList("groups.Group17.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group17's entries.
		List<String> Commands = getConfig().getStringList("groups.Group17.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess19(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group18, which onPreprocess19 reads.
		if(getConfig().getStringList("groups.Group18.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group18's entries.
		List<String> Commands = getConfig().getStringList("groups.Group18.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess20(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Membership test for Group19, which onPreprocess20 reads.
		if(getConfig().getStringList("groups.Group19.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group19's entries.
		List<String> Commands = getConfig().getStringList("groups.Group19.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocess21(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("usersDeniedInGroups").contains(player.getName())) {
		}else{
			return;
		}
		
		// Group20 is the highest group any handler reads; adding a Group21 section to the config
		// needs a matching handler.
		if(getConfig().getStringList("groups.Group20.users").contains(player.getName())){
		}else{
			return;
		}
		
		// Group20's entries, handled as in every other group.
		List<String> Commands = getConfig().getStringList("groups.Group20.commands");
		for (String CommandsList1 : Commands) {
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				if (getConfig().getString("disableCommandsMessage") == null) {
					event.getPlayer().sendMessage(ChatColor.RED + "You don't have access to that command!");
				} else {
					event.getPlayer().sendMessage(playerCommand);
				}
			}
		}
	}
	/***
	 * END OF:::::LIST OF COMMANDS A SPECIFIC PERSON ISN'T ALLOWED TO USE
	 * @param event
	 ***/
	
	
	/***
	 * Per world commands
	 * @param event
	 ***/
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessperWorldCommands(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		// The world name becomes part of the config path, so a player in "world_nether" is checked
		// against worlds.world_nether. The check uses the world at the moment the command is
		// typed.
		String location = event.getPlayer().getWorld().getName();
		
		// usersCanUseCommandsInAllWorlds bypasses every world list, using the same exact-name
		// test.
		if (getConfig().getStringList("usersCanUseCommandsInAllWorlds").contains(player.getName())) {
			return;
		}
		
		if(getConfig().getStringList("worlds." + location) == null){
			return;
		}
		
		// A world with no entry under worlds yields no entries, so all commands stay allowed
		// there.
		List<String> Commands = getConfig().getStringList("worlds." + location);
		for (String CommandsList1 : Commands) {
			// World entries use the same prefix rule as the other lists and must be written in
			// lowercase to match.
			if(command.startsWith(CommandsList1)|| command.startsWith("powertool " + CommandsList1) || command.startsWith("pt " + CommandsList1)){
				event.setCancelled(true);
				// World blocks use disableWorldMessage, with a fallback that names the world
				// restriction.
				if (getConfig().getString("disableWorldMessage") == null) {
					player.sendMessage(ChatColor.RED + "You don't have access to that command in this world!");
				} else {
					player.sendMessage(worldCommand);
				}
			}
		}
	}
	/***
	 * Advanced commands lists(Name ban,kick,unban with an option).
	 * @param event
	 ***/

	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsOP(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		// disablingAdvArgAllowList exempts a player from all thirteen target-protection handlers
		// below; each of them checks it first.
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.op") == null) {
			return;
		}
			
		// These entries are protected player names, not commands. The handler supplies the command
		// word itself.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.op");
		for (String CommandsList1 : Commands) {
			// The target name is lowercased before comparing, so the entry "Steve" matches a typed
			// "/OP Steve", which normalises to "op steve". The trailing space after "op" means
			// "ops steve" does not match. Because the comparison is by prefix, "op stevenson" does
			// match.
			if(command.startsWith("op "+ CommandsList1.toLowerCase()) || command.startsWith("powertool op "+ CommandsList1.toLowerCase()) || command.startsWith("pt op "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				// Shows cantOpMessage through opCommand when the key is set, or a fixed red line
				// when it is not.
				if (getConfig().getString("cantOpMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't OP that player!");
				} else {
					event.getPlayer().sendMessage(opCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsDeOP(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.deop") == null) {
			return;
		}
		
		// Protected names for deop, compared in the same way as the op handler does.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.deop");
		for (String CommandsList1 : Commands) {
			// "deop " with its space keeps this handler separate from the op list, even though
			// both concern operator status.
			if(command.startsWith("deop "+ CommandsList1.toLowerCase()) || command.startsWith("powertool deop "+ CommandsList1.toLowerCase()) || command.startsWith("pt deop "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				// The custom text comes from cantDeopMessage, which messages() stores in
				// unopCommand.
				if (getConfig().getString("cantDeopMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't DEOP that player!");
				} else {
					player.sendMessage(unopCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsBan(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.ban") == null) {
			return;
		}
		
		// The ban list of protected names is shared with the banip and ipban handlers below.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.ban");
		for (String CommandsList1 : Commands) {
			// Extra words after the name still match, so "ban steve griefing" is blocked when
			// "steve" is listed.
			if(command.startsWith("ban "+ CommandsList1.toLowerCase()) || command.startsWith("powertool ban "+ CommandsList1.toLowerCase()) || command.startsWith("pt ban "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantBanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't BAN that player!");
				} else {
					player.sendMessage(banCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsUnban(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.unban") == null) {
			return;
		}
		
		// The unban list is also read by the pardon, unbanip and pardonip handlers, so one list
		// protects a name across all four commands.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");
		for (String CommandsList1 : Commands) {
			// The space after "unban" means "unbanip steve" does not match here; the unbanip
			// handler below catches it instead.
			if(command.startsWith("unban "+ CommandsList1.toLowerCase()) || command.startsWith("powertool unban "+ CommandsList1.toLowerCase()) || command.startsWith("pt unban "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
				} else {
					player.sendMessage(unbanCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsKick(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.kick") == null) {
			return;
		}
		
		// Protected names for kick have their own list under disablingAdvArg.kick.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.kick");
		for (String CommandsList1 : Commands) {
			// The three accepted forms are "kick steve", "pt kick steve" and "powertool kick
			// steve", all after normalisation.
			if(command.startsWith("kick "+ CommandsList1.toLowerCase()) || command.startsWith("powertool kick "+ CommandsList1.toLowerCase()) || command.startsWith("pt kick "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantKickMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't KICK that player!");
				} else {
					player.sendMessage(kickCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsJail(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.jail") == null) {
			return;
		}
		
		// Protected names for jail, read from disablingAdvArg.jail.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.jail");
		for (String CommandsList1 : Commands) {
			// Matches "jail <name>" with any following arguments, such as a jail name or a
			// duration.
			if(command.startsWith("jail "+ CommandsList1.toLowerCase()) || command.startsWith("powertool jail "+ CommandsList1.toLowerCase()) || command.startsWith("pt jail "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantJailMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't JAIL that player!");
				} else {
					player.sendMessage(jailCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandskill(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.kill") == null) {
			return;
		}
		
		// Protected names for kill, read from disablingAdvArg.kill.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.kill");
		for (String CommandsList1 : Commands) {
			// Blocks "kill <name>" for protected names only; kill with no target or another target
			// passes through this handler.
			if(command.startsWith("kill "+ CommandsList1.toLowerCase()) || command.startsWith("powertool kill "+ CommandsList1.toLowerCase()) || command.startsWith("pt kill "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantKillMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't KILL that player!");
				} else {
					player.sendMessage(killCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsPardon(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.unban") == null) {
			return;
		}
		
		// Pardon has no list of its own and reads disablingAdvArg.unban.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");
		for (String CommandsList1 : Commands) {
			// A match reuses the unban texts, so the player sees the same message as for /unban.
			if(command.startsWith("pardon "+ CommandsList1.toLowerCase()) || command.startsWith("powertool pardon "+ CommandsList1.toLowerCase()) || command.startsWith("pt pardon "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
				} else {
					player.sendMessage(unbanCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsMute(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.mute") == null) {
			return;
		}
		
		// Protected names for mute, read from disablingAdvArg.mute.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.mute");
		for (String CommandsList1 : Commands) {
			// The target name follows the command word, so "mute steve 10m" is blocked when
			// "steve" is listed.
			if(command.startsWith("mute "+ CommandsList1.toLowerCase()) || command.startsWith("powertool mute "+ CommandsList1.toLowerCase()) || command.startsWith("pt mute "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantMuteMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't MUTE that player!");
				} else {
					player.sendMessage(muteCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsUnbanIP(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.unban") == null) {
			return;
		}
		
		// unbanip also reads disablingAdvArg.unban.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");
		for (String CommandsList1 : Commands) {
			// This covers the IP form that the plain unban handler's "unban " prefix leaves out.
			if(command.startsWith("unbanip "+ CommandsList1.toLowerCase()) || command.startsWith("powertool unbanip "+ CommandsList1.toLowerCase()) || command.startsWith("pt unbanip "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
				} else {
					player.sendMessage(unbanCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsPardonIP(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.unban") == null) {
			return;
		}
		
		// pardonip shares the unban list as well.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.unban");
		for (String CommandsList1 : Commands) {
			// "pardonip " with its space is distinct from "pardon ", so each form has its own
			// handler.
			if(command.startsWith("pardonip "+ CommandsList1.toLowerCase()) || command.startsWith("powertool pardonip "+ CommandsList1.toLowerCase()) || command.startsWith("pt pardonip "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantUnbanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't UNBAN that player!");
				} else {
					player.sendMessage(unbanCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsBanIp(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.ban") == null) {
			return;
		}
		
		// banip reuses the ban list of protected names.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.ban");
		for (String CommandsList1 : Commands) {
			// The banip form is caught here, since the ban handler's "ban " prefix does not match
			// "banip".
			if(command.startsWith("banip "+ CommandsList1.toLowerCase()) || command.startsWith("powertool banip "+ CommandsList1.toLowerCase()) || command.startsWith("pt banip "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantBanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't BAN that player!");
				} else {
					player.sendMessage(banCommand);
				}
			}
		}
	}
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPreprocessDisableCommandsIpBan(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String command = event.getMessage().substring(1).trim().toLowerCase().replaceAll("\\s+", " ").replaceFirst("^[^ :]*:", "");
		
		if (getConfig().getStringList("disablingAdvArgAllowList").contains(player.getName())) {
			return;
		}
		
		if (getConfig().getStringList("disablingAdvArg.ban") == null) {
			return;
		}
		
		// ipban reuses the ban list too, so a name listed once is protected under ban, banip and
		// ipban.
		List<String> Commands = getConfig().getStringList("disablingAdvArg.ban");
		for (String CommandsList1 : Commands) {
			// Covers the "ipban" spelling, which neither the ban nor the banip prefix matches.
			if(command.startsWith("ipban "+ CommandsList1.toLowerCase()) || command.startsWith("powertool ipban "+ CommandsList1.toLowerCase()) || command.startsWith("pt ipban "+ CommandsList1.toLowerCase())){
				event.setCancelled(true);
				if (getConfig().getString("cantBanMessage") == null) {
					player.sendMessage(ChatColor.RED + "You can't BAN that player!");
				} else {
					player.sendMessage(banCommand);
				}
			}
		}
	}
	/**
	 * Handles only disablecommandsreload. It returns true for every command routed here, so the
	 * server never prints a usage message for any of them.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if(cmd.getName().equalsIgnoreCase("disablecommandsreload")){
	    	// Any sender that is a Player is refused; only other senders, such as the console, can
	    	// reload.
	    	if(sender instanceof Player){
	    		sender.sendMessage(ChatColor.RED + "[DisableCommandsPlus] " + ChatColor.GREEN +"You can only reload config from console!");
	    	}else{
	    		// Reloads the config before calling messages() so the fields take the new texts.
	    		// The lists need no extra step, because the handlers read them from getConfig() on
	    		// each command.
	    		reloadConfig();
	    		sender.sendMessage(ChatColor.RED + "[DisableCommandsPlus] " + ChatColor.GREEN +"Config reloaded!");
	    		messages();
	    	}
	    }
		return true;
	}
}
