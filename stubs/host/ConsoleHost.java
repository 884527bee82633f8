// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and plays the server's part
// for the actions typed at it, one a line. Each message a player or the console gets is printed as
// [NAME] text.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleHost extends Server {
	
	private final JavaPlugin plugin;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> people = new HashMap<String, Player>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final CommandSender console = new CommandSender("console");
	private Block sign;
	
	public static void main(String[] args) throws Exception {
		ConsoleHost host = new ConsoleHost(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!host.line(line)) {
					return;
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		host.line("stop");
	}
	
	/**
	 * Enables the plug-in, with its data folder plugins/NAME under the given folder.
	 */
	@SuppressWarnings("unchecked")
	public ConsoleHost(File folder, PrintStream out) throws Exception {
		super(out);
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(ConsoleHost.class.getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		((Map<String, Map<String, Object>>) description.get("permissions")).forEach((node, values) -> permissions.put(node, values.get("default")));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
	}
	
	/**
	 * Runs one action. Returns false once the server has stopped.
	 */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		String name = words.length > 1 ? words[1] : "";
		Player player = players.get(name.toLowerCase());
		switch (words[0]) {
		case "":
			break;
		case "join":
			// A name that joins again gets back the same Player, with its inventory, op flag and
			// last open inventory, where Bukkit makes a new Player on each join.
			player = people.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
			player.world = worlds.computeIfAbsent(words.length > 2 ? words[2] : "world", key -> new World());
			players.put(name.toLowerCase(), player);
			getPluginManager().callEvent(new PlayerJoinEvent(player));
			break;
		case "quit":
			getPluginManager().callEvent(new PlayerQuitEvent(player));
			players.remove(name.toLowerCase());
			break;
		case "op":
			player.op = true;
			break;
		case "hold":
			player.getInventory().setItem(0, new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
			break;
		case "sign":
			String[] lines = {"", String.join(" ", Arrays.copyOfRange(words, 2, words.length)), "", ""};
			getPluginManager().callEvent(new SignChangeEvent(player, lines));
			Sign placed = index -> lines[index];
			sign = () -> placed;
			break;
		case "click":
			getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
			break;
		case "take":
			for (int i = 0; i < player.open.getSize(); i++) {
				if (player.open.getItem(i) != null) {
					// What does not fit stays.
					player.open.setItem(i, player.getInventory().addItem(player.open.getItem(i)).get(0));
				}
			}
			break;
		case "inv":
			player.sendMessage("inventory:" + player.getInventory());
			break;
		case "wait":
			// Time jumps in one step, and due tasks run in list order, not in order of due tick as
			// on a Bukkit server.
			tick += Long.parseLong(name);
			for (Object[] task : new ArrayList<Object[]>(tasks)) {
				if ((Long) task[0] <= tick) {
					tasks.remove(task);
					((Runnable) task[1]).run();
				}
			}
			break;
		case "stop":
			plugin.onDisable();
			return false;
		default:
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0].toLowerCase());
			Command command = commands.get(name.toLowerCase());
			if (sender == null) {
				out.println("Unknown action or player: " + words[0]);
			} else if (command == null) {
				sender.sendMessage("Unknown command: " + name);
			} else {
				// The result is ignored and no permission is checked, where Bukkit tests the
				// command's permission first and sends its usage when onCommand returns false.
				command.getExecutor().onCommand(sender, command, name, Arrays.copyOfRange(words, 2, words.length));
			}
		}
		return true;
	}

}
