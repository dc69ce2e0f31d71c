// Stand-in for the Bukkit API: the server hands itself in.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin{
	
	private Server server;
	
	public void onEnable(){
	}
	
	public Server getServer(){
		return server;
	}
	
	public void enable(Server server){
		this.server = server;
		onEnable();
	}
}
