/*
 * Carries an ActionBase, a BalanceModel and a symbol string into
 * OnResultGetDragonRiderBalanceEventGenerated; the history and rewards events take the same
 * trailing symbol.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.BalanceModel;
import com.cytevo.manager.business.event.generated.OnResultGetDragonRiderBalanceEventGenerated;

public class OnResultGetDragonRiderBalanceEvent  extends OnResultGetDragonRiderBalanceEventGenerated {
    public OnResultGetDragonRiderBalanceEvent(ActionBase action, BalanceModel balanceModel, String symbol) {
        super(action, balanceModel, symbol);
    }
}
