package com.cytevo.appbase.eventbus.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Reports that handling the carried action failed, with an error code and a message.
 */
public class OnErrorEvent extends EventBase
{
	private final int errorCode;
	private final String message;

	public OnErrorEvent(ActionBase sender, int errorCode, String message)
	{
		super(sender);
		this.errorCode = errorCode;
		this.message = message;
	}

	public int getErrorCode()
	{
		return this.errorCode;
	}

	public String getMessage()
	{
		return this.message;
	}
}
