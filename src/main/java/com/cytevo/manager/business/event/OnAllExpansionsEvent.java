package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.event.generated.OnAllExpansionsEventGenerated;

import java.util.List;

/**
 * Event carrying the all expansions; forwards action and payload to the generated base.
 */
public class OnAllExpansionsEvent extends OnAllExpansionsEventGenerated {
    /**
     * Action and expansion list are forwarded unchanged, and an empty list is not treated
     * specially here.
     */
    public OnAllExpansionsEvent(ActionBase actionBase, List<ExpansionModel> allExpansions) {
        super(actionBase, allExpansions);
    }
}
