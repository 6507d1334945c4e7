/*
 * Holds a deck friendly id and a query string for an ActionBase subclass; the constructor sets the
 * deck id first and then the query, each through its own setter.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 *
 * The GetCardsInExtraDeckActionGenerated class is the generated base of the
 * com.cytevo.manager.business.action.GetCardsInExtraDeckAction class
 */
public abstract class GetCardsInExtraDeckActionGenerated extends ActionBase {

    private String deckFriendlyId;
    private String query;

    /**
     * Since both setters are public and overridable, a subclass override of either runs during
     * construction, and null for either argument is stored without any check.
     */
    public GetCardsInExtraDeckActionGenerated(String deckFriendlyId, String query) {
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
