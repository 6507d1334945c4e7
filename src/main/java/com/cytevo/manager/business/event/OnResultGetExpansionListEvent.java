/*
 * Carries an ActionBase and a list of ExpansionModel into OnResultGetExpansionListEventGenerated;
 * the payload type matches OnExpansionsQueryEvent, but the superclass differs.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.event.generated.OnResultGetExpansionListEventGenerated;

import java.util.List;

public class OnResultGetExpansionListEvent  extends OnResultGetExpansionListEventGenerated {
    public OnResultGetExpansionListEvent(ActionBase action, List<ExpansionModel> expansionModels) {
        super(action, expansionModels);
    }
}
