package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetAllCardsAction: asks for all cards of a game, leaving out one expansion.
 */
public abstract class GetAllCardsActionGenerated extends ActionBase {

    private int gameId;
    private String excludeExpansionId;

    /**
     * Only this constructor assigns the two private fields. No null or range check is made, so
     * excludeExpansionId may be null.
     */
    public GetAllCardsActionGenerated(int gameId, String excludeExpansionId) {
        this.gameId = gameId;
        this.excludeExpansionId = excludeExpansionId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public String getExcludeExpansionId() {
        return this.excludeExpansionId;
    }
}
