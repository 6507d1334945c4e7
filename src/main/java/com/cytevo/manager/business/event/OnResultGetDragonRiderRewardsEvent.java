/*
 * Carries an ActionBase, a list of ProductModel and a single symbol string into
 * OnResultGetDragonRiderRewardsEventGenerated; the symbol is passed alongside the whole list, not
 * per product.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.ProductModel;
import com.cytevo.manager.business.event.generated.OnResultGetDragonRiderRewardsEventGenerated;

import java.util.List;

public class OnResultGetDragonRiderRewardsEvent  extends OnResultGetDragonRiderRewardsEventGenerated {
    public OnResultGetDragonRiderRewardsEvent(ActionBase action, List<ProductModel> productModels, String symbol) {
        super(action, productModels, symbol);
    }
}
