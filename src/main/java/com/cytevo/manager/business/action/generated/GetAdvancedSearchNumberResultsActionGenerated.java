/*
 * Holds one AdvSearchObject for an ActionBase subclass; the constructor stores it through
 * setAdvancedSearchNumberResults, and the getter returns the same reference.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.AdvSearchObject;

/**
 *
 * The GetAdvancedSearchNumberResultsActionGenerated class is the generated base
 * of the
 * com.cytevo.manager.business.action.GetAdvancedSearchNumberResultsAction class
 */
public abstract class GetAdvancedSearchNumberResultsActionGenerated extends ActionBase {

    private AdvSearchObject advancedSearchNumberResults;

    /**
     * No copy or null check is made, so the action and the caller share one AdvSearchObject:
     * changes the caller makes to it later change what the getter returns, and null is accepted.
     */
    public GetAdvancedSearchNumberResultsActionGenerated(AdvSearchObject advancedSearchNumberResults) {
        setAdvancedSearchNumberResults(advancedSearchNumberResults);
    }

    public AdvSearchObject getAdvancedSearchNumberResults() {
        return advancedSearchNumberResults;
    }

    public void setAdvancedSearchNumberResults(AdvSearchObject advancedSearchNumberResults) {
        this.advancedSearchNumberResults = advancedSearchNumberResults;
    }

}
