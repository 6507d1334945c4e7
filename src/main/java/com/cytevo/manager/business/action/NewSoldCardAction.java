/*
 * Forwards the sold card model reference as is to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.SoldCardModel;
import com.cytevo.manager.business.action.generated.NewSoldCardActionGenerated;

public class NewSoldCardAction extends NewSoldCardActionGenerated {

    public NewSoldCardAction(SoldCardModel model) {
        super(model);
    }
}
