/*
 * Abstract event carrying a list of price models named expansions prices, together with the action
 * passed to the base event.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.PriceModel;

import java.util.List;

public abstract class OnExpansionsPricesEventGenerated extends EventBase {

    /**
     * Kept by reference with no copy or null check, so later edits to the caller's list show
     * through getExpansionsPrices.
     */
    private List<PriceModel> expansionsPrices;

    public OnExpansionsPricesEventGenerated(ActionBase action, List<PriceModel> expansionsPrices) {
        super(action);

        this.setExpansionsPrices(expansionsPrices);
    }

    public List<PriceModel> getExpansionsPrices() {
        return expansionsPrices;
    }

    public void setExpansionsPrices(List<PriceModel> expansionsPrices) {
        this.expansionsPrices = expansionsPrices;
    }
}
