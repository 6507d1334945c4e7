/*
 * Subclass of GetCardActionGenerated whose constructor forwards an int game id to the superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardActionGenerated;

public class GetCardAction extends GetCardActionGenerated {
    // put action customizations here
    public GetCardAction(int gameId) {
        super(gameId);
    }
}
