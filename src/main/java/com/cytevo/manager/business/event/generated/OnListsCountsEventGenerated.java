/*
 * Abstract event carrying a single lists counts model, stored beside the action passed to the base
 * event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.ListsCountsModel;

public abstract class OnListsCountsEventGenerated extends EventBase {

    /**
     * Kept by reference; null is accepted, and setCounts can replace it.
     */
    private ListsCountsModel counts;

    public OnListsCountsEventGenerated(ActionBase action, ListsCountsModel counts) {
        super(action);

        this.setCounts(counts);
    }

    public ListsCountsModel getCounts() {
        return counts;
    }

    public void setCounts(ListsCountsModel counts) {
        this.counts = counts;
    }
}
