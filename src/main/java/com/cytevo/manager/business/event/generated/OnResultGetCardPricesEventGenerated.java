/*
 * Abstract event that carries the card price history as PricesModel entries; the action goes to
 * EventBase and the list is kept in one field, which the getter reads.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.PricesModel;

import java.util.List;

/**
 * Carries cardPrices - this is the card prices history array
 */
public abstract class OnResultGetCardPricesEventGenerated extends EventBase {

    private java.util.List<PricesModel> cardPrices;

    public List<PricesModel> getCardPrices() {
        return cardPrices;
    }

    public void setCardPrices(List<PricesModel> value) {
        cardPrices = value;

    }

    /**
     * Only the list reference is kept, so later changes to the caller's list show through
     * getCardPrices.
     */
    public OnResultGetCardPricesEventGenerated(ActionBase actionBase, java.util.List<PricesModel> cardPrices) {
        super(actionBase);

        this.setCardPrices(cardPrices);

    }
}
