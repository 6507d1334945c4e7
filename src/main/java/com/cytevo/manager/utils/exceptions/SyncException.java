package com.cytevo.manager.utils.exceptions;

/**
 * Thrown when a sync run stops; cancelled tells a user cancel apart from a failure.
 */
public class SyncException extends Exception
{
	private final boolean cancelled;

	public SyncException(String message, boolean cancelled)
	{
		super(message);
		this.cancelled = cancelled;
	}

	public boolean isCancelled()
	{
		return this.cancelled;
	}
}
