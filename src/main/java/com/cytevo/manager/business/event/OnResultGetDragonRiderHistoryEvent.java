/*
 * Carries an ActionBase, a list of TransactionModel and a symbol string into
 * OnResultGetDragonRiderHistoryEventGenerated, forwarding them unchanged in the order received and
 * adding nothing else.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.TransactionModel;
import com.cytevo.manager.business.event.generated.OnResultGetDragonRiderHistoryEventGenerated;

import java.util.List;

public class OnResultGetDragonRiderHistoryEvent extends OnResultGetDragonRiderHistoryEventGenerated {
    public OnResultGetDragonRiderHistoryEvent(ActionBase action, List<TransactionModel> transactionModels, String symbol) {
        super(action, transactionModels, symbol);
    }
}
