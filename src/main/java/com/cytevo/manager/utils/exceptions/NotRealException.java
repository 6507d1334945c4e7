package com.cytevo.manager.utils.exceptions;

/**
 * Marker exception logged to Crashlytics for situations that are not real crashes.
 */
public class NotRealException extends Exception
{
	/**
	 * Message only; the stack trace is taken where it is constructed.
	 */
	public NotRealException(String message)
	{
		super(message);
	}
}
