/*
 * Subclass of GetAllCardsActionGenerated whose constructor forwards the int game id and the
 * excluded expansion id string to the superclass, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAllCardsActionGenerated;

public class GetAllCardsAction extends GetAllCardsActionGenerated {
    // put action customizations here
    public GetAllCardsAction(int gameId, String excludeExpansionId) {
        super(gameId, excludeExpansionId);
    }
}
