/*
 * Abstract action holding one sold card model to be saved; the constructor assigns it through the
 * setter and the field remains replaceable afterwards.
 */
package com.cytevo.manager.business.action.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.api.model.SoldCardModel;

public abstract class SaveSoldCardActionGenerated extends ActionBase {

    private SoldCardModel soldCard;

    public SaveSoldCardActionGenerated(SoldCardModel soldCard) {
        setSoldCard(soldCard);
    }


    public SoldCardModel getSoldCard() {
        return soldCard;
    }

    public void setSoldCard(SoldCardModel value) {
        this.soldCard = value;
    }
}
