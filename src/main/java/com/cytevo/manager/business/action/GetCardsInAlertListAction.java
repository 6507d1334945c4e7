/*
 * Subclass of GetCardsInAlertListActionGenerated whose constructor forwards the String id
 * unchanged to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInAlertListActionGenerated;

public class GetCardsInAlertListAction extends GetCardsInAlertListActionGenerated {
    // put action customizations here
    public GetCardsInAlertListAction(String id) {
        super(id);
    }
}
