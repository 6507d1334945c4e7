package com.cytevo.manager.listener;

/**
 * Called with the new trade quantity so the trade list reloads.
 */
public interface TradeReloadListener
{
	/**
	 * quantity is the new trade quantity the list shows after the reload.
	 */
	void onReload(int quantity);
}
