/*
 * Stores one int deck id for an abstract ActionBase subclass, set by the constructor through the
 * setter with no check.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetLeitaoDeckCardsActionGenerated extends ActionBase {

    private int deckId;

    public GetLeitaoDeckCardsActionGenerated(int deckId) {
        setDeckId(deckId);
    }

    public int getDeckId() {
        return deckId;
    }

    public void setDeckId(int deckId) {
        this.deckId = deckId;
    }

}
