/*
 * Forwards the sold card model reference as is to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.SoldCardModel;
import com.cytevo.manager.business.action.generated.SaveSoldCardActionGenerated;

public class SaveSoldCardAction extends SaveSoldCardActionGenerated {

    public SaveSoldCardAction(SoldCardModel model) {
        super(model);
    }
}
