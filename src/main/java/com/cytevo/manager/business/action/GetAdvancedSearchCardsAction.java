/*
 * Subclass of GetAdvancedSearchCardsActionGenerated that adds no behavior of its own; its
 * constructor passes the AdvSearchObject search criteria unchanged to the generated superclass
 * constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAdvancedSearchCardsActionGenerated;
import com.cytevo.manager.business.model.AdvSearchObject;

public class GetAdvancedSearchCardsAction extends GetAdvancedSearchCardsActionGenerated {
    // put action customizations here
    public GetAdvancedSearchCardsAction(AdvSearchObject advObject) {
        super(advObject);
    }
}
