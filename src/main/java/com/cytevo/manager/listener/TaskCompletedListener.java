package com.cytevo.manager.listener;

/**
 * Called when a task finished.
 */
public interface TaskCompletedListener
{
	/**
	 * Reports completion only; no result or error is passed.
	 */
	void onCompleted();
}
