package com.cytevo.appbase.eventbus.event;

import com.cytevo.appbase.base.EventBase;

/**
 * Posted by BusHelper.onInitializationStarted() when a manager starts its initialization.
 */
public class OnInitializationStartedEvent extends EventBase
{
	public OnInitializationStartedEvent()
	{
		// Not caused by any action, so getAction() returns null.
		super(null);
	}
}
