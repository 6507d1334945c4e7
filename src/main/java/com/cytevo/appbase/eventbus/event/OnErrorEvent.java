package com.cytevo.appbase.eventbus.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * Reports that handling the carried action failed, with a message. The senders' error code is not read
 * by anyone, so it is not kept.
 */
public class OnErrorEvent extends EventBase
{
	private final String message;

	/**
	 * errorCode is accepted so senders keep their signature, but it is dropped.
	 */
	public OnErrorEvent(ActionBase sender, int errorCode, String message)
	{
		// sender becomes getAction(), so a screen can tell which request failed.
		super(sender);
		this.message = message;
	}

	public String getMessage()
	{
		return this.message;
	}
}
