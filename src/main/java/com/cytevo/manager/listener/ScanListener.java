package com.cytevo.manager.listener;

/**
 * Callback of the scanner with the recognised layout id.
 */
public interface ScanListener
{
	/**
	 * The layout id arrives as an int here, unlike the long ids of the search callbacks.
	 */
	void onScan(int layoutId);
}
