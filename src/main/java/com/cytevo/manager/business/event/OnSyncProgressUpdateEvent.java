package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnSyncProgressUpdateEventGenerated;

/**
 * This event is given, as the synchronisation is running, to update its progress
 *
 */
public class OnSyncProgressUpdateEvent extends OnSyncProgressUpdateEventGenerated
{

	/**
	 * Instantiates a new on sync progress update event.
	 *
	 * @param actionBase the action base
	 */
	public OnSyncProgressUpdateEvent(ActionBase actionBase) {
		// Only the originating action is passed on. This event carries no numeric progress, so
		// listeners must query any progress figures elsewhere.
		super(actionBase);
	}
}
