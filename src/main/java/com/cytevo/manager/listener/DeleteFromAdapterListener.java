package com.cytevo.manager.listener;

/**
 * Asks the owner of an adapter list to remove the item at the given adapter position.
 */
public interface DeleteFromAdapterListener
{
	/**
	 * The position is an adapter position, not an item id.
	 */
	void onDelete(int position);
}
