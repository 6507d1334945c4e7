/*
 * Abstract event that carries sold cards as SoldCardLayoutModel entries, set by the constructor
 * after EventBase receives the action and read back through getSoldCardList.
 */
package com.cytevo.manager.business.event.generated;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.appbase.base.EventBase;
import com.cytevo.manager.business.model.SoldCardLayoutModel;

import java.util.List;

/**
 * This event carries sold data Carries soldCardList - sold array
 */
public abstract class OnResultGetSoldListEventGenerated extends EventBase {

    private java.util.List<SoldCardLayoutModel> soldCardList;

    public List<SoldCardLayoutModel> getSoldCardList() {
        // Returns the stored reference itself, so a caller that modifies it changes the event's
        // payload.
        return soldCardList;
    }

    public void setSoldCardList(List<SoldCardLayoutModel> value) {
        soldCardList = value;

    }

    public OnResultGetSoldListEventGenerated(ActionBase actionBase,
            java.util.List<SoldCardLayoutModel> soldCardList) {
        super(actionBase);

        this.setSoldCardList(soldCardList);

    }
}
