package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnTargetCardQuantityFromAllFoldersEventGenerated;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.TargetCardQuantityFromAllFoldersActionGenerated }
 * is executed
 * 
 *
 */
public class OnTargetCardQuantityFromAllFoldersEvent extends OnTargetCardQuantityFromAllFoldersEventGenerated {

	
	/**
	 * Instantiates a new on target card quantity from all folders event.
	 *
	 * @param actionBase the action base
	 * @param quantity the quantity
	 */
	public OnTargetCardQuantityFromAllFoldersEvent(ActionBase actionBase, int quantity) {
		// The int quantity goes to the generated parent unchanged, so zero and negative values are
		// not rejected here.
		super(actionBase, quantity);
	}
}
