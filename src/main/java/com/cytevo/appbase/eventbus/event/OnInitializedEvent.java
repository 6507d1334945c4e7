package com.cytevo.appbase.eventbus.event;

import com.cytevo.appbase.base.EventBase;

/**
 * Posted by BusHelper.OnInitialized() when a manager has finished its initialization.
 */
public class OnInitializedEvent extends EventBase
{
	public OnInitializedEvent()
	{
		// Not caused by any action, so getAction() returns null.
		super(null);
	}
}
