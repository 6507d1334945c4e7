package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.ExpansionModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.AllExpansionNamesForCardActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnAllExpansionNamesForCardEventGenerated
        extends EventBase {

	/**
	 * Although the field is called names, it holds whole ExpansionModel objects. It may be null or
	 * empty.
	 */
	private List<ExpansionModel> expansionNames;

	/**
	 * Instantiates a new (generated)on all expansion names for card event generated.
	 *
	 * @param actionBase     the action base
	 * @param expansionNames the expansion names
	 */
	public OnAllExpansionNamesForCardEventGenerated(ActionBase actionBase, List<ExpansionModel> expansionNames) {
		// The parent must be initialised before the payload is assigned.
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setExpansionNames(expansionNames);
	}

	/**
	 * Gets expansion names.
	 *
	 * @return the expansion names
	 */
	public List<ExpansionModel> getExpansionNames() {
		return expansionNames;
	}

	/**
	 * Sets expansion names.
	 *
	 * @param expansionNames the expansion names
	 */
	public void setExpansionNames(List<ExpansionModel> expansionNames) {
		// The list is stored by reference, so it stays shared with the caller.
		this.expansionNames = expansionNames;
	}

}
