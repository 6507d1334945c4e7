/*
 * Subclass of GetCardPricesActionGenerated whose constructor forwards an int game id unchanged to
 * the generated superclass.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardPricesActionGenerated;

public class GetCardPricesAction extends GetCardPricesActionGenerated {
    // put action customizations here
    public GetCardPricesAction(int gameId) {
        super(gameId);
    }
}
