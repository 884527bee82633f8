/*
 * End-to-end tests that type action lines into a ConsoleHost and compare the [NAME] messages it
 * prints with exact text. JUnit builds a new instance per test, so each test starts with an empty
 * temporary folder and no host. Within a test, type keeps one host between calls, so players,
 * inventories and mailboxes carry over; after a stop the next call builds a new host on the same
 * folder, which lets a test check what the plug-in saved.
 */
package me.pellaria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import host.ConsoleHost;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the plug-in through the console host, as lines typed at it.
 */
class MPSTest {
	
	@TempDir
	File folder;
	private ConsoleHost host;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	/**
	 * Types the lines, starting the host when it is not running, and returns what they printed.
	 */
	private String type(String... lines) throws Exception {
		// Reset before a new host is built, so the result holds what this call printed, enabling
		// included, and nothing from earlier calls.
		out.reset();
		if (host == null) {
			host = new ConsoleHost(folder, new PrintStream(out, true, "UTF-8"));
		}
		for (String line : lines) {
			if (!host.line(line)) {
				// stop must be the last line of a call: only the next call builds a new host, so a
				// later line in this call would throw NullPointerException.
				host = null;
			}
		}
		return out.toString("UTF-8");
	}
	
	@Test
	void enableWritesTheBlacklistAndKeepsAnEditedOne() throws Exception {
		type("stop");
		Path config = folder.toPath().resolve("plugins/MPS/config.yml");
		assertEquals("blacklisted-items:\n- DRAGON_EGG\n", Files.readString(config));
		// The next start must read this edited list instead of writing the default over it.
		Files.writeString(config, "blacklisted-items:\n- DIAMOND\n");
		assertTrue(type("join alice", "join bob", "hold alice DIAMOND 1", "alice mps ship bob", "stop").contains("Blacklisted item found"));
		assertTrue(Files.readString(config).startsWith("blacklisted-items:\n- DIAMOND\n"));
	}
	
	@Test
	void helpListsCommandsOrExplainsATopic() throws Exception {
		String all = type("join alice", "alice mps help");
		assertTrue(all.startsWith("[alice] §9Minecraft Postal Service") && all.contains("§9/mps check") && all.contains("§9/mps ship <player>"));
		// h and SEND show that alias and topic are matched in any case, and send resolves to the
		// ship entry.
		assertEquals("[console] §9ship: §6/mps ship <player>\n[console] §7Ships the item stack currently held to a defined player\n", type("console mps h SEND"));
		assertTrue(type("console mps ? sign").contains("Put text '[Mailbox]' on second line"));
		// An unknown topic and a second topic word are both refused; the two calls print these two
		// lines between them.
		assertEquals("[console] §cInvalid topic!\n[console] /mps help [topic]\n", type("console mps help mail", "console mps help ship check"));
	}
	
	@Test
	void checkOpensTheSendersMailbox() throws Exception {
		assertEquals("[bob] opens §3Mailbox: empty\n[bob] /mps check\n", type("join bob", "bob mps look", "bob mps c now"));
		assertEquals("[console] §cYou must be a player to use that command.\n", type("console mps check"));
	}
	
	@Test
	void shipMovesTheHeldStackToTheRecipientsMailbox() throws Exception {
		assertEquals("[alice] §aShipping successful!\n[bob] §aMail recieved from alice, do /mps check to see what you got!\n", type("join alice", "join bob", "hold alice DIAMOND 5", "alice mps send BOB"));
		assertEquals("[bob] opens §3Mailbox: DIAMOND x5\n[alice] inventory: empty\n", type("bob mps check", "inv alice"));
	}
	
	@Test
	void refusedShipmentsLeaveTheStackWithTheShipper() throws Exception {
		type("join alice", "join bob", "join carol nether", "hold alice DRAGON_EGG 1");
		// No name or two names give the usage; an offline name and the shipper's own name are
		// refused.
		assertEquals("[alice] /mps ship <player>\n[alice] /mps ship <player>\n[alice] §cPlayer not found!\n[alice] §cYou cannot ship to yourself!\n", type("alice mps ship", "alice mps ship bob carol", "alice mps s dave", "alice mps s alice"));
		assertEquals("[alice] §cUnable to ship item! Reason: Blacklisted item found\n[bob] §cYou aren't holding anything to ship!\n", type("alice mps s bob", "bob mps s alice"));
		assertEquals("[alice] §cUnable to ship item! Reason: Different worlds\n[alice] inventory: STONE x3\n", type("hold alice STONE 3", "alice mps s carol", "inv alice"));
		// Full stone stacks in slots 0 to 26 must leave no room for the 3 stones, so this relies
		// on the mailbox having 27 slots.
		for (int i = 0; i < 27; i++) {
			Mailbox.get(Bukkit.getPlayer("bob")).getMail().setItem(i, new ItemStack(Material.STONE, 64));
		}
		assertEquals("[alice] §cUnable to ship item! Reason: Mailbox full\n[alice] inventory: STONE x3\n", type("alice mps s bob", "inv alice"));
	}
	
	@Test
	void mpsAloneRunsHelpAndUnknownWordsPointToHelp() throws Exception {
		assertTrue(type("console mps").startsWith("[console] §9Minecraft Postal Service"));
		assertEquals("[console] §cUnknown command! Do /mps help for a list of commands.\n", type("console mps mail"));
	}
	
	@Test
	void joiningWithMailGivesANoticeAfter100Ticks() throws Exception {
		type("join alice", "join bob", "wait 100", "hold alice STONE 1", "alice mps ship bob", "quit bob");
		// The notice is due 100 ticks after the join, so after 99 nothing prints, and carol,
		// without mail, gets none.
		assertEquals("", type("join bob", "join carol", "wait 99"));
		assertEquals("[bob] §9Mailbox:§7 You have mail!\n", type("wait 1"));
	}
	
	@Test
	void mailboxesAreKeptAcrossRestartsAndTakenStacksStayOut() throws Exception {
		type("join alice", "join bob", "hold alice DIAMOND_SWORD 1");
		ItemStack sword = Bukkit.getPlayer("alice").getItemInHand();
		ItemMeta meta = sword.getItemMeta();
		meta.setDisplayName("Edge");
		meta.setLore(Arrays.asList("sharp"));
		sword.setItemMeta(meta);
		sword.setDurability((short) 7);
		sword.addEnchantments(Collections.singletonMap(Enchantment.DAMAGE_ALL, 3));
		// stop saves and ends the host; the next call starts a new one on the same folder, which
		// must load the mailbox.
		type("alice mps ship bob", "stop");
		assertEquals("[bob] §9Mailbox:§7 You have mail!\n[bob] opens §3Mailbox: DIAMOND_SWORD x1\n", type("join bob", "wait 100", "bob mps check"));
		// The loaded stack must match in name, lore, durability 7 and the enchantment, not only in
		// type.
		assertTrue(sword.isSimilar(Mailbox.get(Bukkit.getPlayer("bob")).getMail().getItem(0)));
		// A stack taken out of the open mailbox must not come back when bob quits and joins again.
		assertEquals("[bob] opens §3Mailbox: empty\n", type("take bob", "quit bob", "join bob", "bob mps check"));
	}
	
	@Test
	void mailboxSignsNeedTheirPermissions() throws Exception {
		// Without op the sign is refused and the click opens nothing; the tag is recognised in
		// lower case too.
		assertEquals("[alice] §cYou do not have permission to create a mailbox sign.\n", type("join alice", "sign alice [mailbox]", "click alice"));
		assertEquals("[alice] opens §3Mailbox: empty\n", type("op alice", "sign alice [MailBox]", "click alice"));
	}

}
