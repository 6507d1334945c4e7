/*
 * Holds one AdvSearchObject for an ActionBase subclass; the constructor stores it via
 * setAdvancedSearchCards, and getAdvancedSearchCards returns that same object.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.model.AdvSearchObject;

/**
 *
 * The GetAdvancedSearchCardsActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetAdvancedSearchCardsAction class
 */
public abstract class GetAdvancedSearchCardsActionGenerated extends ActionBase {

    private AdvSearchObject advancedSearchCards;

    /**
     * The object is kept by reference, not copied, so changes the caller makes to it after
     * construction are visible through the getter, and a null object is stored as given.
     */
    public GetAdvancedSearchCardsActionGenerated(AdvSearchObject advancedSearchCards) {
        setAdvancedSearchCards(advancedSearchCards);
    }

    public AdvSearchObject getAdvancedSearchCards() {
        return advancedSearchCards;
    }

    public void setAdvancedSearchCards(AdvSearchObject advancedSearchCards) {
        this.advancedSearchCards = advancedSearchCards;
    }

}
