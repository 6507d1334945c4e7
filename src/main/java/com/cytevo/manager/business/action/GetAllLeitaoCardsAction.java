/*
 * Subclass of GetAllLeitaoCardsActionGenerated whose constructor forwards an int game id unchanged
 * to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAllLeitaoCardsActionGenerated;

public class GetAllLeitaoCardsAction extends GetAllLeitaoCardsActionGenerated {
    // put action customizations here
    public GetAllLeitaoCardsAction(int gameId) {
        super(gameId);
    }
}
