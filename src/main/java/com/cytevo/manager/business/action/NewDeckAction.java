/*
 * Forwards the deck model reference as is to the generated base class and adds no behaviour.
 */
package com.cytevo.manager.business.action;

import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.business.action.generated.NewDeckActionGenerated;

public class NewDeckAction extends NewDeckActionGenerated {

    public NewDeckAction(DeckModel model) {
        super(model);
    }
}
