/*
 * Forwards two server events to the plugin's Main: each join passes the joining player to
 * playerJoined, and each potion splash passes the thrown potion with every affected player to
 * playerHitByPotion.
 */
package me.Ryan6338.PermaPotion;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener{
	
	private final Main plugin;
	
	public PlayerListener(Main plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		plugin.playerJoined(e.getPlayer());
	}
	
	@EventHandler
	public void onPotionSplash(PotionSplashEvent e){
		for(LivingEntity entity : e.getAffectedEntities()){
			// Living entities in the splash that are not players are skipped.
			if(entity instanceof Player){
				plugin.playerHitByPotion((Player) entity, e.getPotion());
			}
		}
	}
}
