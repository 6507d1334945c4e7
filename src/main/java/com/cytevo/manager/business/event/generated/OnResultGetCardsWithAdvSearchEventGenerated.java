package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.api.model.LayoutInfoModel;

import java.util.List;

/**
 * Raises when action getCardsWithAdvSearch is done with success Carries cards
 * involving user query result. Carries userQueryStr - The user original full query
 * string Carries invalidQueries - list of ignored queries that are
 * invalid. Carries totalCards - Total number of cards meeting the search
 * criteria (not just the ones presented in this paging window)
 */
public abstract class OnResultGetCardsWithAdvSearchEventGenerated extends EventBase {

    /**
     * This holds only the current page of cards, so its size may be smaller than totalCards.
     */
    private java.util.List<LayoutInfoModel> cards;

    public List<LayoutInfoModel> getCards() {
        return cards;
    }

    public void setCards(List<LayoutInfoModel> value) {
        cards = value;

    }

    private String userQueryStr;

    public String getUserQueryStr() {
        return userQueryStr;
    }

    public void setUserQueryStr(String value) {
        userQueryStr = value;

    }

    private java.util.List<String> invalidQueries;

    public List<String> getInvalidQueries() {
        return invalidQueries;
    }

    public void setInvalidQueries(List<String> value) {
        invalidQueries = value;

    }

    /**
     * A plain int, so a total above Integer.MAX_VALUE cannot be held; zero is stored like any
     * other value.
     */
    private int totalCards;

    public int getTotalCards() {
        return totalCards;
    }

    public void setTotalCards(int value) {
        totalCards = value;

    }

    /**
     * All four values are stored as passed; the user query and the invalid query list may be null.
     */
    public OnResultGetCardsWithAdvSearchEventGenerated(ActionBase actionBase,
            java.util.List<LayoutInfoModel> cards, String userQueryStr, java.util.List<String> invalidQueries,
            int totalCards) {
        super(actionBase);

        this.setCards(cards);

        this.setUserQueryStr(userQueryStr);

        this.setInvalidQueries(invalidQueries);

        this.setTotalCards(totalCards);

    }
}
