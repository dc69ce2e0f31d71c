// Stand-in for the Bukkit server and its own part: enabling the plugin, joins, splashes, ticks.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class Server{
	
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Player> onlinePlayers = new ArrayList<Player>();
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler(){
		return scheduler;
	}
	
	public List<Player> getOnlinePlayers(){
		return onlinePlayers;
	}
	
	public void enablePlugin() throws Exception{
		Properties yml = new Properties();
		// Reads plugin.yml as a Java properties file, which handles only simple key: value lines,
		// where Bukkit parses it as YAML.
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).enable(this);
	}
	
	public void join(Player player){
		onlinePlayers.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}
	
	public void splash(ThrownPotion potion, LivingEntity... affected){
		pluginManager.callEvent(new PotionSplashEvent(potion, affected));
	}
	
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		server.enablePlugin();
		List<PotionEffect> carried = new ArrayList<PotionEffect>();
		for(String arg : args){
			if(!arg.contains(".")){
				carried.add(new PotionEffect(PotionEffectType.valueOf(arg), 600, 1));
			}
		}
		Player player = new Player(args);
		server.join(player);
		System.out.println("joined: " + player.getActivePotionEffects());
		server.splash(new ThrownPotion(carried.toArray(new PotionEffect[0])), player);
		System.out.println("hit: " + player.getActivePotionEffects());
		for(int i = 0; i < 20; i++){
			server.scheduler.tick();
		}
		System.out.println("20 ticks: " + player.getActivePotionEffects());
	}
}
