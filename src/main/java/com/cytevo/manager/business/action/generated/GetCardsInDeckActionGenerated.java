/*
 * Holds a deck friendly id and a query string for an ActionBase subclass; the constructor sets
 * them through their setters in that order, and each getter returns its value as set.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardsInDeckActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardsInDeckAction class
 */
public abstract class GetCardsInDeckActionGenerated extends ActionBase {

    private String deckFriendlyId;
    private String query;

    /**
     * Neither argument is checked, so a null deck id or a null query is stored as it is, and each
     * can be replaced later through its own setter.
     */
    public GetCardsInDeckActionGenerated(String deckFriendlyId, String query) {
        setDeckFriendlyId(deckFriendlyId);
        setQuery(query);
    }

    public String getDeckFriendlyId() {
        return deckFriendlyId;
    }

    public void setDeckFriendlyId(String deckFriendlyId) {
        this.deckFriendlyId = deckFriendlyId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

}
