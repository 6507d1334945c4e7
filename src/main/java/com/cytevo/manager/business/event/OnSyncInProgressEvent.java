package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnSyncInProgressEventGenerated;

/**
 * This event is given when the synchronisation hasn't terminated
 *
 */
public class OnSyncInProgressEvent extends OnSyncInProgressEventGenerated
{

	/**
	 * Instantiates a new on sync in progress event.
	 *
	 * @param actionBase the action base
	 */
	public OnSyncInProgressEvent(ActionBase actionBase) {
		// Only the originating action is passed on, so this event signals state and carries no
		// progress value.
		super(actionBase);
	}
}
