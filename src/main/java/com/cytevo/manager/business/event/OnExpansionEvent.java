/*
 * Builds an event carrying an ActionBase and an ExpansionModel, adding no state or behavior beyond
 * what OnExpansionEventGenerated provides.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.event.generated.OnExpansionEventGenerated;

public class OnExpansionEvent  extends OnExpansionEventGenerated {
    public OnExpansionEvent(ActionBase action, ExpansionModel expansionModel) {
        super(action, expansionModel);
    }
}
