/*
 * Carries an ActionBase and a list of SoldCardLayoutModel into OnResultGetSoldListEventGenerated;
 * this constructor neither checks nor copies the list before delegating.
 */
package com.cytevo.manager.business.event;

import com.cytevo.appbase.base.ActionBase;
import com.cytevo.manager.business.event.generated.OnResultGetSoldListEventGenerated;
import com.cytevo.manager.business.model.SoldCardLayoutModel;

import java.util.List;

public class OnResultGetSoldListEvent  extends OnResultGetSoldListEventGenerated {
    public OnResultGetSoldListEvent(ActionBase action, List<SoldCardLayoutModel> soldCardLayoutModels) {
        super(action, soldCardLayoutModels);
    }
}
