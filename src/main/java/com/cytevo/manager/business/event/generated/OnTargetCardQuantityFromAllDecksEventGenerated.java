package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * This event gets targeted card quantity sum
 * Carries cardQuantity - is the sum of the requested Card Target quantity in all decks
 */
public abstract class OnTargetCardQuantityFromAllDecksEventGenerated extends EventBase {

    /**
     * A plain int sum, so totals above Integer.MAX_VALUE cannot be held and no range is checked.
     */
    private int cardQuantity;

    public int getCardQuantity() {
        return cardQuantity;
    }

    public void setCardQuantity(int value) {
        cardQuantity = value;

    }

    /**
     * The sum is stored as passed, including zero or a negative value.
     */
    public OnTargetCardQuantityFromAllDecksEventGenerated(ActionBase actionBase, int cardQuantity) {
        super(actionBase);

        this.setCardQuantity(cardQuantity);

    }
}
