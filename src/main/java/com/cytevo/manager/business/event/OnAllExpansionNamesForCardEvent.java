package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.ExpansionModel;
import com.cytevo.manager.business.event.generated.OnAllExpansionNamesForCardEventGenerated;

import java.util.List;

/**
 * Event carrying the all expansion names for card; forwards action and payload to the generated
 * base.
 */
public class OnAllExpansionNamesForCardEvent extends OnAllExpansionNamesForCardEventGenerated {
    /**
     * The expansion list is handed on as given, in the same argument order the base constructor
     * takes.
     */
    public OnAllExpansionNamesForCardEvent(ActionBase actionBase, List<ExpansionModel> expansionNames) {
        super(actionBase, expansionNames);
    }
}
