// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				// Public methods only; Bukkit also finds private handlers.
				handlers.add(new Object[] {listener, method});
			}
		}
	}
	
	/**
	 * Runs the handlers that take the event, from priority LOWEST to MONITOR.
	 */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Object[] handler : handlers) {
				Method method = (Method) handler[1];
				if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(handler[0], event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						// Bukkit logs a failing handler and goes on; here the event stops.
						throw new RuntimeException(e.getCause());
					}
				}
			}
		}
	}

}
