/*
 * Builds an event holding an ActionBase and a ListsCountsModel; the constructor simply forwards
 * both to OnListsCountsEventGenerated in the same order.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnListsCountsEventGenerated;
import com.cytevo.manager.business.model.ListsCountsModel;

public class OnListsCountsEvent  extends OnListsCountsEventGenerated {
    public OnListsCountsEvent(ActionBase action, ListsCountsModel listsCountsModel) {
        super(action, listsCountsModel);
    }
}
