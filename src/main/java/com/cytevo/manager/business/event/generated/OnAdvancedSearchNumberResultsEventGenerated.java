package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * This event carries the number of results of an advanced card search
 * 
 *
 */
public abstract class OnAdvancedSearchNumberResultsEventGenerated
		extends EventBase {

	/**
	 * This is a primitive int, so it defaults to 0 and cannot be null. A count of 0 looks the same
	 * as an unset value.
	 */
	private int advancedSearchNumberResults;

	/**
	 * Instantiates a new (generated)on advanced search number results event generated.
	 *
	 * @param actionBase the action base
	 * @param numberResults the number of results
	 */
	public OnAdvancedSearchNumberResultsEventGenerated(ActionBase actionBase, int numberResults) {
		// The parent must be initialised before the count is stored.
		super(actionBase);
		// An overridable setter is called from the constructor, so an override runs before the
		// subclass's fields are initialised.
		setAdvancedSearchNumberResults(numberResults);
	}

	/**
	 * Gets advanced search number results.
	 *
	 * @return the advanced search number results
	 */
	public int getAdvancedSearchNumberResults() {
		return advancedSearchNumberResults;
	}

	/**
	 * Sets advanced search number results.
	 *
	 * @param advancedSearchNumberResults the advanced search number results
	 */
	public void setAdvancedSearchNumberResults(int advancedSearchNumberResults) {
		// The value is stored as given; negative counts are not rejected.
		this.advancedSearchNumberResults = advancedSearchNumberResults;
	}

}
