/*
 * Drives the plugin through Server: the constructor enables it from plugin.yml, each test adds or
 * joins players, and effects ticks the scheduler and then reads a player's active effects as
 * type:amplifier strings to compare.
 */
package me.Ryan6338.PermaPotion;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class MainTest{
	
	private final Server server = new Server();
	private final Player p = new Player("PermaPotion.SPEED", "PermaPotion.JUMP");
	
	public MainTest() throws Exception{
		server.enablePlugin();
	}
	
	private String effects(Player player, int ticks){
		for(int i = 0; i < ticks; i++){
			server.getScheduler().tick();
		}
		return player.getActivePotionEffects().toString();
	}
	
	@Test
	public void loadRunsTaskAtOnceThenEveryTwentyTicks(){
		// Added without a join event, so only the scheduled task can give this player effects.
		server.getOnlinePlayers().add(p);
		assertEquals("[JUMP:0, SPEED:0]", effects(p, 1));
		// The first tick (tick 0) ran the task; with SPEED removed, ticks 1 to 19 leave it missing
		// and tick 20 runs the task again.
		p.removePotionEffect(PotionEffectType.SPEED);
		assertEquals("[JUMP:0]", effects(p, 19));
		assertEquals("[JUMP:0, SPEED:0]", effects(p, 1));
	}
	
	@Test
	public void joinGivesEachPermittedTypeAtOnce(){
		for(PotionEffectType type : PotionEffectType.values()){
			Player player = new Player("PermaPotion." + type);
			server.join(player);
			assertEquals("[" + type + ":0]", effects(player, 0));
		}
		server.join(p);
		assertEquals("[JUMP:0, SPEED:0]", effects(p, 0));
	}
	
	@Test
	public void renewalRenewsSameLevelAndLeavesOtherLevel(){
		server.getOnlinePlayers().add(p);
		// SPEED at level 1 differs from the level 0 the plugin gives, so it is expected to stay,
		// while JUMP at level 0 is expected to be renewed.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1), true);
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100, 0), true);
		assertEquals("[JUMP:0, SPEED:1]", effects(p, 1));
		assertEquals(Integer.MAX_VALUE, p.getActivePotionEffects().iterator().next().getDuration());
	}
	
	@Test
	public void splashRemovesCarriedTypesUntilNextRun(){
		server.join(p);
		// The plain living entity is ignored; SPEED is carried, so it is gone at once and returns
		// when the task runs on the next tick.
		server.splash(new ThrownPotion(new PotionEffect(PotionEffectType.SPEED, 100, 1)), new LivingEntity(), p);
		assertEquals("[JUMP:0]", effects(p, 0));
		assertEquals("[JUMP:0, SPEED:0]", effects(p, 1));
	}
}
