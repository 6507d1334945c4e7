package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.ExpansionModel;

import java.util.List;

/**
 * This event is given when the {@link com.cytevo.manager.business.action.generated.AllExpansionsActionGenerated }
 * is executed
 * 
 *
 */
public abstract class OnAllExpansionsEventGenerated
        extends EventBase {

	/**
	 * The caller's list is kept as given, with no copy and no null check.
	 */
	private List<ExpansionModel> allExpansions;

	/**
	 * Instantiates a new (generated)on all expansions event generated.
	 *
	 * @param actionBase    the action base
	 * @param allExpansions the all expansions
	 */
	public OnAllExpansionsEventGenerated(ActionBase actionBase, List<ExpansionModel> allExpansions) {
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setAllExpansions(allExpansions);
	}

	/**
	 * Gets all expansions.
	 *
	 * @return the all expansions
	 */
	public List<ExpansionModel> getAllExpansions() {
		return allExpansions;
	}

	/**
	 * Sets all expansions.
	 *
	 * @param allExpansions the new all expansions
	 */
	public void setAllExpansions(List<ExpansionModel> allExpansions) {
		// Only the reference is stored; any mutation by the caller later is visible to listeners.
		this.allExpansions = allExpansions;
	}

}
