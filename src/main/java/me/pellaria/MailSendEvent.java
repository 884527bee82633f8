/*
 * Custom, cancellable Bukkit event that carries a shipment request. It holds the shipper, the
 * recipient and the item array, plus a cancel flag and a reason string that listeners can set so
 * that later handlers can report why the shipment was refused.
 */
package me.pellaria;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class MailSendEvent extends Event implements Cancellable {
	
	private Player shipper;
	private Player recipient;
	private ItemStack[] mail;	
	private boolean cancelled;
	/**
	 * Null until a listener calls setCancelledMessage, so a cancel without a reason prints "null"
	 * in onMail.
	 */
	private String cancelmessage;
	/**
	 * Bukkit finds a custom event's handlers through the static getHandlerList, and the instance
	 * getHandlers returns the same shared list.
	 */
	private static final HandlerList handlers = new HandlerList();
	
	public MailSendEvent(Player shipper, Player recipient, ItemStack[] mail) {
		this.shipper = shipper;
		this.recipient = recipient;
		this.mail = mail;
	}
	
	public String getCancelledMessage() {
		return cancelmessage;
	}
	
	public ItemStack[] getMail() {
		return mail;
	}
	
	public Player getRecipient() {
		return recipient;
	}
	
	public Player getShipper() {
		return shipper;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public void setCancelledMessage(String reason) {
		cancelmessage = reason;
	}

}
