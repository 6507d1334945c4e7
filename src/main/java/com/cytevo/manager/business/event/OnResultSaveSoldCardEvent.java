package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultSaveSoldCardEventGenerated;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.SaveSoldCardActionGenerated}
 * is executed
 * 
 *
 */
public class OnResultSaveSoldCardEvent extends OnResultSaveSoldCardEventGenerated {

	
	/**
	 * Instantiates a new on result save sold card event.
	 *
	 * @param actionBase the action base
	 * @param result the result
	 */
	public OnResultSaveSoldCardEvent(ActionBase actionBase, boolean result) {
		// The boolean result is handed to the generated parent as given. This subclass keeps no
		// state or logic of its own.
		super(actionBase, result);
	}
}
