/*
 * Abstract action holding one sold card model; the constructor stores it through the public
 * setter, and it can be replaced later, null included, with no checks.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.SoldCardModel;

public abstract class NewSoldCardActionGenerated extends ActionBase {

    private SoldCardModel newSoldCard;

    public NewSoldCardActionGenerated(SoldCardModel newSoldCard) {
        setNewSoldCard(newSoldCard);
    }


    public SoldCardModel getNewSoldCard() {
        return newSoldCard;
    }

    public void setNewSoldCard(SoldCardModel value) {
        this.newSoldCard = value;
    }
}
