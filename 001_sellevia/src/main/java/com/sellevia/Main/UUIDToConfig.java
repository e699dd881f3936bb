/*
 * Records a UUID-to-name entry under "playerUUIDS" in main.customConfig the first time a player
 * joins or quits, and saves it at once through main.saveCustomYml. An existing entry is never
 * overwritten, so it keeps the first name seen. The command listeners read that name back when
 * useUUIDs is "true".
 */
package com.sellevia.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class UUIDToConfig implements Listener {
	private Main main;
	public UUIDToConfig(Main plugin) {
		this.main = plugin;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent e) {
	    	
	        Player player = e.getPlayer();
	        String name = player.getName().toString();
	        String playerUUID = player.getUniqueId().toString();
	        // Any stored name ends the handler, so the file is only written for new UUIDs.
	        if (main.customConfig.getString("playerUUIDS." + playerUUID) != null) {
	            return;
	        }
	    		main.customConfig.set("playerUUIDS."+playerUUID, name);
	    		main.saveCustomYml(main.customConfig, main.customYml);
	    }

	@EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerLeaveEvent(PlayerQuitEvent e) {
	    	
	        Player player = e.getPlayer();
	        String name = player.getName().toString();
	        String playerUUID = player.getUniqueId().toString();
	        // Quit repeats the join logic, so whichever event comes first writes the entry and the
	        // other returns here.
	        if (main.customConfig.getString("playerUUIDS." + playerUUID) != null) {
	            return;
	        }
	    		main.customConfig.set("playerUUIDS."+playerUUID, name);
	    		main.saveCustomYml(main.customConfig, main.customYml);
	    }
}
