package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetLeitaoCardsQueryAction: a card search text.
 */
public abstract class GetLeitaoCardsQueryActionGenerated extends ActionBase {

    private String query;

    /**
     * The search text is stored as given, with no null or empty check.
     */
    public GetLeitaoCardsQueryActionGenerated(String query) {
        this.query = query;
    }

    public String getQuery() {
        return this.query;
    }
}
