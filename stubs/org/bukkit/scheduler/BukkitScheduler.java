// Stand-in for the Bukkit API: runs a task after its delay, then every period.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler{
	
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<long[]> nextRunAndPeriod = new ArrayList<long[]>();
	private long tick;
	
	/**
	 * Returns no task id, unlike Bukkit, which returns an int id.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		tasks.add(task);
		nextRunAndPeriod.add(new long[]{tick + delay, period});
	}
	
	public void tick(){
		for(int i = 0; i < tasks.size(); i++){
			long[] time = nextRunAndPeriod.get(i);
			if(time[0] == tick){
				tasks.get(i).run();
				time[0] += time[1];
			}
		}
		tick++;
	}
}
