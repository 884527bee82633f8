/*
 * Plugin entry point that stores its instance in a static field, writes the config defaults, then
 * sets up commands, mailbox storage and the event listener; on disable it saves every mailbox
 * still held.
 */
package me.pellaria;

import java.util.Arrays;

import me.pellaria.command.Commands;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MPS extends JavaPlugin {
	
	public static MPS plugin;
	
	public void onEnable() {
		// This must come first, because loadConfig and loadPlugin reach the plugin only through
		// this static field.
		plugin = this;
		loadConfig();
		loadPlugin();
	}
	
	public void onDisable() {
		Mailbox.saveAll();
	}
	
	public static void loadPlugin() {
		new Commands();
		// The no-argument constructor creates the empty static mailbox maps, so it has to run
		// before the listener can create or look up any player's mailbox.
		new Mailbox();
		plugin.getServer().getPluginManager().registerEvents(new MailListener(), plugin);
	}
	
	public static void loadConfig() {
		FileConfiguration config = plugin.getConfig();
		// The default list holds one material name; copyDefaults writes it into config.yml only
		// when the key is missing.
		config.addDefault("blacklisted-items", Arrays.asList("DRAGON_EGG"));
		config.options().copyDefaults(true);
		plugin.saveConfig();
	}

}
