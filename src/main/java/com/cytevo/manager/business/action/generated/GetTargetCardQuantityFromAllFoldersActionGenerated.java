/*
 * Stores one int card id for an abstract ActionBase subclass, set by the constructor through the
 * setter and returned as given.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetTargetCardQuantityFromAllFoldersActionGenerated extends ActionBase {

    private int cardId;

    public GetTargetCardQuantityFromAllFoldersActionGenerated(int cardId) {
        setCardId(cardId);
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

}
