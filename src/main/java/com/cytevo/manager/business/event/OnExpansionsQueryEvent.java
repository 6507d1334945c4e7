/*
 * Builds an event holding an ActionBase and a list of ExpansionModel, forwarding both to
 * OnExpansionsQueryEventGenerated without touching them.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.event.generated.OnExpansionsQueryEventGenerated;

import java.util.List;

public class OnExpansionsQueryEvent  extends OnExpansionsQueryEventGenerated {
    /**
     * The parameter name is singular, but it receives the whole list.
     */
    public OnExpansionsQueryEvent(ActionBase action, List<ExpansionModel> expansionModel) {
        super(action, expansionModel);
    }
}
