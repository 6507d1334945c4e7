/*
 * Carries an ActionBase and a list of PricesModel into OnResultGetCardPricesEventGenerated; this
 * type is distinct from the PriceModel list used by the expansions prices event.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetCardPricesEventGenerated;
import com.cytevo.manager.business.model.PricesModel;

import java.util.List;

public class OnResultGetCardPricesEvent extends OnResultGetCardPricesEventGenerated {
    public OnResultGetCardPricesEvent(ActionBase action, List<PricesModel> pricesModels) {
        super(action, pricesModels);
    }
}
