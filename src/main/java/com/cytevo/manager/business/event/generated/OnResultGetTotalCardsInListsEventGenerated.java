package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;

/**
 * This event carries total cards data Carries
 * totalCards - total cards of a list
 */
public abstract class OnResultGetTotalCardsInListsEventGenerated extends EventBase {

    /**
     * A plain int, so zero cannot be told apart from a count that was never set.
     */
    private int totalCards;

    public int getTotalCards() {
        return totalCards;
    }

    public void setTotalCards(int value) {
        totalCards = value;

    }

    /**
     * The count is stored unchanged, with no check on its range, so negative values are kept.
     */
    public OnResultGetTotalCardsInListsEventGenerated(ActionBase actionBase, int totalCards) {
        super(actionBase);

        this.setTotalCards(totalCards);

    }
}
