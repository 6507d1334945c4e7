package com.cytevo.manager.listener;

/**
 * Called when the sort order changed so the list reloads.
 */
public interface OrderReloadListener
{
	/**
	 * Takes no arguments; the new sort order is not passed along.
	 */
	void onOrderByChanged();
}
