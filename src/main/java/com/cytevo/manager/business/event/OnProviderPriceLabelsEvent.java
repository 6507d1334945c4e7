/*
 * Builds an event holding an ActionBase and a list of PriceFieldModel, forwarding both unchanged
 * to OnProviderPriceLabelsEventGenerated and adding no state.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnProviderPriceLabelsEventGenerated;
import com.cytevo.manager.business.model.PriceFieldModel;

import java.util.List;

public class OnProviderPriceLabelsEvent  extends OnProviderPriceLabelsEventGenerated {
    public OnProviderPriceLabelsEvent(ActionBase action, List<PriceFieldModel> priceFieldModels) {
        super(action, priceFieldModels);
    }
}
