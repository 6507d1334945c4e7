package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.ExpansionModel;

import java.util.List;

/**
 * This event gets the expansion list of the user.
 * Carries expansionList - this is an array of all the user cards expansions.
 */
public abstract class OnResultGetExpansionListEventGenerated extends EventBase {

    /**
     * Kept by reference with no copy or null check; later edits by the sender are visible to
     * readers.
     */
    private java.util.List<ExpansionModel> expansionList;

    public List<ExpansionModel> getExpansionList() {
        return expansionList;
    }

    public void setExpansionList(List<ExpansionModel> value) {
        expansionList = value;

    }

    /**
     * Passes the action to the base class, then stores the list through the setter.
     */
    public OnResultGetExpansionListEventGenerated(ActionBase actionBase,
            java.util.List<ExpansionModel> expansionList) {
        super(actionBase);

        this.setExpansionList(expansionList);

    }
}
