/*
 * Subclass of GetAdvancedSearchNumberResultsActionGenerated that adds no behavior; its constructor
 * takes the same AdvSearchObject type as GetAdvancedSearchCardsAction and forwards it unchanged to
 * the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAdvancedSearchNumberResultsActionGenerated;
import com.cytevo.manager.business.model.AdvSearchObject;

public class GetAdvancedSearchNumberResultsAction extends GetAdvancedSearchNumberResultsActionGenerated {
    // put action customizations here
    public GetAdvancedSearchNumberResultsAction(AdvSearchObject advObject) {
        super(advObject);
    }
}
