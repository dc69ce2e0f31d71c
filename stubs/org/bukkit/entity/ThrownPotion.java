// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public class ThrownPotion{
	
	private final PotionEffect[] effects;
	
	public ThrownPotion(PotionEffect... effects){
		this.effects = effects;
	}
	
	/**
	 * Bukkit returns a Collection here, not an array.
	 */
	public PotionEffect[] getEffects(){
		return effects;
	}
}
