/*
 * Subclass of GetCardsInTradeListActionGenerated whose constructor forwards the String id
 * unchanged to the generated superclass constructor.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardsInTradeListActionGenerated;

public class GetCardsInTradeListAction extends GetCardsInTradeListActionGenerated {
    // put action customizations here
    public GetCardsInTradeListAction(String id) {
        super(id);
    }
}
