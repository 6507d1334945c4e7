/*
 * Stores one long card id for an abstract ActionBase subclass; the constructor assigns it through
 * the setter, which keeps any long unchanged.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;

public abstract class GetLeitaoDetailInventoryObjectFromAllFoldersActionGenerated extends ActionBase {

    private long cardId;

    public GetLeitaoDetailInventoryObjectFromAllFoldersActionGenerated(long cardId) {
        setCardId(cardId);
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

}
