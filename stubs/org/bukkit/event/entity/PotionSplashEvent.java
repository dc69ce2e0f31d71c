// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;

public class PotionSplashEvent{
	
	private final ThrownPotion potion;
	private final LivingEntity[] affected;
	
	public PotionSplashEvent(ThrownPotion potion, LivingEntity[] affected){
		this.potion = potion;
		this.affected = affected;
	}
	
	public ThrownPotion getPotion(){
		return potion;
	}
	
	/**
	 * Bukkit returns a Collection here, not an array.
	 */
	public LivingEntity[] getAffectedEntities(){
		return affected;
	}
}
