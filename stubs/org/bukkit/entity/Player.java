// Stand-in for the Bukkit API: holds its nodes and one effect per type.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends LivingEntity{
	
	private final String[] nodes;
	private final Map<PotionEffectType, PotionEffect> effects = new TreeMap<PotionEffectType, PotionEffect>();
	
	public Player(String... nodes){
		this.nodes = nodes;
	}
	
	public boolean hasPermission(String node){
		return Arrays.asList(nodes).contains(node);
	}
	
	public void addPotionEffect(PotionEffect effect, boolean force){
		// Ignores force and always replaces, which Bukkit does only when force is true.
		effects.put(effect.getType(), effect);
	}
	
	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}
	
	public Collection<PotionEffect> getActivePotionEffects(){
		return effects.values();
	}
}
