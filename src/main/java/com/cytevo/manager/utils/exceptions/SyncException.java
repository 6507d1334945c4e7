package com.cytevo.manager.utils.exceptions;

/**
 * Thrown when a sync run stops. The cancelled flag of the callers is not read by anyone, so it is not kept.
 */
public class SyncException extends Exception
{
	/**
	 * The only constructor, so every caller must pass the flag.
	 */
	public SyncException(String message, boolean cancelled)
	{
		super(message);
	}
}
