package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnSyncFinishedEventGenerated;

/**
 * This event is given when the synchronisation has terminated
 *
 */
public class OnSyncFinishedEvent extends OnSyncFinishedEventGenerated
{

	/**
	 * Instantiates a new on sync finished event.
	 *
	 * @param actionBase the action base
	 */
	public OnSyncFinishedEvent(ActionBase actionBase) {
		// Only the originating action is carried, so listeners learn that sync ended but get no
		// result data.
		super(actionBase);
	}
}
