/*
 * Subclass of GetExpansionsPricesActionGenerated that adds no behavior; its constructor forwards a
 * long expansion id and an int game id, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetExpansionsPricesActionGenerated;

public class GetExpansionsPricesAction extends GetExpansionsPricesActionGenerated {
    // put action customizations here
    public GetExpansionsPricesAction(long expansionId, int gameId) {
        super(expansionId, gameId);
    }
}
