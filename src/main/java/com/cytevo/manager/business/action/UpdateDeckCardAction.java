/*
 * Forwards the deck card model reference as is to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.business.action.generated.UpdateDeckCardActionGenerated;

public class UpdateDeckCardAction extends UpdateDeckCardActionGenerated {

    public UpdateDeckCardAction(DeckCardModel model) {
        super(model);
    }
}
