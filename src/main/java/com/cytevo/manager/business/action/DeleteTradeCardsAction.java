/*
 * Subclass of DeleteTradeCardsActionGenerated that adds no behavior; its constructor hands the
 * list of trade card id strings straight to the superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.DeleteTradeCardsActionGenerated;

import java.util.List;

public class DeleteTradeCardsAction extends DeleteTradeCardsActionGenerated {
    // put action customizations here
    public DeleteTradeCardsAction(List<String> tradeCardIdList) {
        super(tradeCardIdList);
    }
}
