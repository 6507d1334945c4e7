package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.PriceFieldModel;

import java.util.List;

/**
 * An event holding lists most up to date list of provider price labels (i.e. TCGMarket, MKM Avg etc)
 * Carries providerPriceLabels - a list of the most up to date list of provider price labels (i.e. TCGMarket, MKM Avg etc)
 */
public abstract class OnProviderPriceLabelsEventGenerated extends EventBase {

    /**
     * The list reference is kept as passed, with no copy and no null check, so later changes made
     * by the sender show through this event.
     */
    private java.util.List<PriceFieldModel> providerPriceLabels;

    public List<PriceFieldModel> getProviderPriceLabels() {
        return providerPriceLabels;
    }

    public void setProviderPriceLabels(List<PriceFieldModel> value) {
        providerPriceLabels = value;

    }

    /**
     * Any subclass override of the setter runs here, before the subclass constructor body has run.
     */
    public OnProviderPriceLabelsEventGenerated(ActionBase actionBase, java.util.List<PriceFieldModel> providerPriceLabels) {
        super(actionBase);

        this.setProviderPriceLabels(providerPriceLabels);

    }
}
