/*
 * Gives online players potion effects of unbounded length according to permission nodes of the
 * form PermaPotion.<TYPE>. getPotionEffects turns a player's permissions into a list of effects,
 * and playerJoined applies that list once. The repeating task resetPotionEffects reapplies the
 * list about every second for all online players, checking each wanted effect with isSameEffect
 * against the player's active effects. playerHitByPotion strips the types carried by a thrown
 * potion, and the next run of the task restores any of them the player holds a permission for.
 */
package me.Ryan6338.PermaPotion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin{
	
	public void onEnable(){
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		// The task runs on the server's main thread with no initial delay and a period of 20
		// ticks, which is about one second.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, resetPotionEffects, 0, 20);
	}
	
	public void playerJoined(Player p){
		for(PotionEffect effect : getPotionEffects(p)){
			// The true argument forces the effect on, replacing any current effect of the same
			// type whatever its level or remaining time.
			p.addPotionEffect(effect, true);
		}
	}
	
	/**
	 * Checks 23 fixed types in a fixed order. Each granted permission adds one effect at amplifier
	 * 0 (level I) lasting Integer.MAX_VALUE ticks, and a player with none of the nodes yields an
	 * empty list.
	 */
	public List<PotionEffect> getPotionEffects(Player p){
		List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();
		if(p.hasPermission("PermaPotion.ABSORPTION")){
			potionEffects.add(new PotionEffect(PotionEffectType.ABSORPTION, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.BLINDNESS")){
			potionEffects.add(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.CONFUSION")){
			potionEffects.add(new PotionEffect(PotionEffectType.CONFUSION, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.DAMAGE_RESISTANCE")){
			potionEffects.add(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.FAST_DIGGING")){
			potionEffects.add(new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.FIRE_RESISTANCE")){
			potionEffects.add(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.HARM")){
			potionEffects.add(new PotionEffect(PotionEffectType.HARM, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.HEAL")){
			potionEffects.add(new PotionEffect(PotionEffectType.HEAL, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.HEALTH_BOOST")){
			potionEffects.add(new PotionEffect(PotionEffectType.HEALTH_BOOST, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.HUNGER")){
			potionEffects.add(new PotionEffect(PotionEffectType.HUNGER, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.INCREASE_DAMAGE")){
			potionEffects.add(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.INVISIBILITY")){
			potionEffects.add(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.JUMP")){
			potionEffects.add(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.NIGHT_VISION")){
			potionEffects.add(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.POISON")){
			potionEffects.add(new PotionEffect(PotionEffectType.POISON, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.REGENERATION")){
			potionEffects.add(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.SATURATION")){
			potionEffects.add(new PotionEffect(PotionEffectType.SATURATION, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.SLOW")){
			potionEffects.add(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.SLOW_DIGGING")){
			potionEffects.add(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.SPEED")){
			potionEffects.add(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.WATER_BREATHING")){
			potionEffects.add(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.WEAKNESS")){
			potionEffects.add(new PotionEffect(PotionEffectType.WEAKNESS, Integer.MAX_VALUE, 0));
		}
		if(p.hasPermission("PermaPotion.WITHER")){
			potionEffects.add(new PotionEffect(PotionEffectType.WITHER, Integer.MAX_VALUE, 0));
		}
		return potionEffects;
	}
	
	/**
	 * Returns false only when both effects share a type and differ in amplifier, and returns true
	 * when the types differ. For example, active SPEED at amplifier 1 against wanted SPEED at
	 * amplifier 0 gives false, while active JUMP against wanted SPEED gives true.
	 */
	public boolean isSameEffect(PotionEffect effect1, PotionEffect effect2){
		if(effect1.getType().equals(effect2.getType())){
			if(effect1.getAmplifier() != effect2.getAmplifier()){
				return false;
			}else{
				return true;
			}
		}else{
			return true;
		}
	}
	
	/**
	 * Removes every type the potion carries, whether or not the player had that effect from a
	 * permission.
	 */
	public void playerHitByPotion(Player p, ThrownPotion pot){
		for(PotionEffect effect : pot.getEffects()){
			p.removePotionEffect(effect.getType());
		}
	}
	
	/**
	 * Held in a field so that onEnable can hand it to the scheduler, which calls its run method
	 * synchronously once per period rather than starting it as a separate thread.
	 */
	Thread resetPotionEffects = new Thread(){
		public void run(){
			for(Player p : getServer().getOnlinePlayers()){
				for(PotionEffect effect : getPotionEffects(p)){
					// Skip re-applying when the player already has this type at another amplifier
					boolean addEffect = true;
					for(PotionEffect playerEffect : p.getActivePotionEffects()){
						// A single conflicting active effect is enough to block the add, and
						// active effects of other types never block it.
						if(!isSameEffect(playerEffect, effect)){
							addEffect = false;
						}
					}
					if(addEffect){
						// Reapplying each second refreshes effects of the same type and amplifier,
						// and restores any that playerHitByPotion removed.
						p.addPotionEffect(effect, true);
					}
				}
			}
		}
	};
}
