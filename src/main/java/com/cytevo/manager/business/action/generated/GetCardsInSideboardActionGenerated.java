/*
 * Holds a deck id and a query string for an abstract ActionBase subclass to read through its
 * getters. Both values are stored exactly as passed, null included.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetCardsInSideboardActionGenerated extends ActionBase {

    private String deckFriendlyId;
    private String query;

    /**
     * Both parameters are Strings, so passing them in the wrong order compiles without warning.
     */
    public GetCardsInSideboardActionGenerated(String deckFriendlyId, String query) {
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
