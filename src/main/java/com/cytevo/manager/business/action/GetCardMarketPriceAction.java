/*
 * Subclass of GetCardMarketPriceActionGenerated whose constructor forwards a long id and the
 * isFoil flag to the superclass, in that order.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.business.action.generated.GetCardMarketPriceActionGenerated;

public class GetCardMarketPriceAction extends GetCardMarketPriceActionGenerated {
    // put action customizations here
    public GetCardMarketPriceAction(long id, boolean isFoil) {
        super(id, isFoil);
    }
}
