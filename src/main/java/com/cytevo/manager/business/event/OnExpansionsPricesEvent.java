/*
 * Builds an event carrying an ActionBase and a list of PriceModel entries; construction is pure
 * delegation to OnExpansionsPricesEventGenerated.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnExpansionsPricesEventGenerated;
import com.cytevo.manager.business.model.PriceModel;

import java.util.List;

public class OnExpansionsPricesEvent  extends OnExpansionsPricesEventGenerated {
    public OnExpansionsPricesEvent(ActionBase action, List<PriceModel> priceModels) {
        super(action, priceModels);
    }
}
