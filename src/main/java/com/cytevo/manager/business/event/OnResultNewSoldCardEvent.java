package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultNewSoldCardEventGenerated;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.NewSoldCardActionGenerated}
 * is executed
 * 
 *
 */
public class OnResultNewSoldCardEvent extends OnResultNewSoldCardEventGenerated {

	
	/**
	 * Instantiates a new on result new sold card event.
	 *
	 * @param actionBase the action base
	 * @param result the result
	 */
	public OnResultNewSoldCardEvent(ActionBase actionBase, boolean result) {
		// The boolean result is passed straight to the generated parent. This class keeps no extra
		// state, so listeners read the outcome through the parent.
		super(actionBase, result);
	}
}
