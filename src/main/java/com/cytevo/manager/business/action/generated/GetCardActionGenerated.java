package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

/**
 * Generated base of GetCardAction: asks for a card of the given game.
 */
public abstract class GetCardActionGenerated extends ActionBase {

    private int gameId;

    /**
     * Stored unchecked, and with no setter, gameId stays fixed for the action.
     */
    public GetCardActionGenerated(int gameId) {
        this.gameId = gameId;
    }

    public int getGameId() {
        return this.gameId;
    }
}
