package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultNewSoldCardFromFolderCardEventGenerated;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.NewSoldCardFromFolderCardActionGenerated}
 * is executed
 * 
 *
 */
public class OnResultNewSoldCardFromFolderCardEvent extends OnResultNewSoldCardFromFolderCardEventGenerated {

	
	/**
	 * Instantiates a new on result new sold card from folder card event.
	 *
	 * @param actionBase the action base
	 * @param result the result
	 */
	public OnResultNewSoldCardFromFolderCardEvent(ActionBase actionBase, boolean result) {
		// The boolean outcome is forwarded unchanged to the generated parent. Adding fields here
		// would need a matching change wherever this event is created.
		super(actionBase, result);
	}
}
