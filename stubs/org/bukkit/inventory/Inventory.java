// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	
	private final ItemStack[] slots;
	private final String title;
	
	public Inventory(int size, String title) {
		slots = new ItemStack[size];
		this.title = title;
	}
	
	/**
	 * Copies go onto similar stacks first, up to 64 each, then into empty slots. Returns what did
	 * not fit.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int pass = 0; pass < 2 * slots.length && amount > 0; pass++) {
				int slot = pass % slots.length;
				if (pass < slots.length ? items[i].isSimilar(slots[slot]) : slots[slot] == null) {
					if (slots[slot] == null) {
						slots[slot] = new ItemStack(items[i]);
						slots[slot].setAmount(0);
					}
					// 64 for every material; Bukkit caps at the material's own maximum, such as 1
					// for a sword.
					int moved = Math.min(amount, 64 - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			if (amount > 0) {
				left.put(i, new ItemStack(items[i]));
				left.get(i).setAmount(amount);
			}
		}
		return left;
	}
	
	/**
	 * Takes the amounts out of similar stacks.
	 */
	public void removeItem(ItemStack... items) {
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < slots.length && amount > 0; slot++) {
				if (items[i].isSimilar(slots[slot])) {
					int taken = Math.min(amount, slots[slot].getAmount());
					amount -= taken;
					slots[slot].setAmount(slots[slot].getAmount() - taken);
					if (slots[slot].getAmount() == 0) {
						slots[slot] = null;
					}
				}
			}
		}
	}
	
	public ItemStack[] getContents() {
		return slots.clone();
	}
	
	public int getSize() {
		return slots.length;
	}
	
	public ItemStack getItem(int index) {
		return slots[index];
	}
	
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}
	
	public String getTitle() {
		return title;
	}
	
	/**
	 * Each stack as TYPE xAMOUNT, or empty.
	 */
	@Override
	public String toString() {
		String stacks = "";
		for (ItemStack stack : slots) {
			if (stack != null) {
				stacks += (stacks.isEmpty() ? " " : ", ") + stack.getType() + " x" + stack.getAmount();
			}
		}
		return stacks.isEmpty() ? " empty" : stacks;
	}

}
