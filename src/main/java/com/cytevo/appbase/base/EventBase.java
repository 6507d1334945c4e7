package com.cytevo.appbase.base;

/**
 * Base of every event posted on the bus; carries the action it answers (may be null).
 */
public abstract class EventBase
{
	/**
	 * Null for events not caused by an action, such as the initialization events.
	 */
	protected ActionBase action;

	public EventBase(ActionBase action)
	{
		this.action = action;
	}

	public ActionBase getAction()
	{
		return this.action;
	}
}
