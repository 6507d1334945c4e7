package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetExpansionsQueryAction: an expansion search text for a game.
 */
public abstract class GetExpansionsQueryActionGenerated extends ActionBase {

    private String query;
    private int gameId;

    /**
     * The parameter order is query then gameId. Both are kept unchecked and never change after
     * construction.
     */
    public GetExpansionsQueryActionGenerated(String query, int gameId) {
        this.query = query;
        this.gameId = gameId;
    }

    public String getQuery() {
        return this.query;
    }

    public int getGameId() {
        return this.gameId;
    }
}
