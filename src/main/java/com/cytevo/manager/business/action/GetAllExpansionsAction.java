/*
 * Subclass of GetAllExpansionsActionGenerated whose constructor forwards an int game id unchanged
 * to the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetAllExpansionsActionGenerated;

public class GetAllExpansionsAction extends GetAllExpansionsActionGenerated {
    // put action customizations here
    public GetAllExpansionsAction(int gameId) {
        super(gameId);
    }
}
