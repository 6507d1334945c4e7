/*
 * Carries an ActionBase and a list of ListsModel into OnResultGetListsInfoEventGenerated,
 * forwarding both unchanged and adding no state.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetListsInfoEventGenerated;
import com.cytevo.manager.business.model.ListsModel;

import java.util.List;

public class OnResultGetListsInfoEvent  extends OnResultGetListsInfoEventGenerated {
    public OnResultGetListsInfoEvent(ActionBase action, List<ListsModel> listsModels) {
        super(action, listsModels);
    }
}
