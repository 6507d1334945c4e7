/*
 * Abstract event carrying a list of expansion models from the API model package, named expansions
 * query, with the action passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.ExpansionModel;

import java.util.List;

public abstract class OnExpansionsQueryEventGenerated extends EventBase {

    /**
     * Stored by reference and not copied; a null list is accepted, so readers of
     * getExpansionsQuery must handle that case.
     */
    private List<ExpansionModel> expansionsQuery;

    public OnExpansionsQueryEventGenerated(ActionBase action, List<ExpansionModel> expansionsQuery) {
        super(action);

        this.setExpansionsQuery(expansionsQuery);
    }

    public List<ExpansionModel> getExpansionsQuery() {
        return expansionsQuery;
    }

    public void setExpansionsQuery(List<ExpansionModel> expansionsQuery) {
        this.expansionsQuery = expansionsQuery;
    }
}
